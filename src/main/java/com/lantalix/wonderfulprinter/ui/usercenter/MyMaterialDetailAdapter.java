/*
 * Binds each material to a cell half the usable screen width. It sizes the image view from the
 * material's own dimensions before Glide loads the preview, and copies the edit and selected flags
 * into the item binding.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.AdapterMyMaterialDetailBinding;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;

public class MyMaterialDetailAdapter extends BaseQuickAdapter<MaterialEntity, MyMaterialDetailAdapter.BaseViewHolder> {

    public MyMaterialDetailAdapter() {
        super(R.layout.adapter_my_material_detail);
    }

    public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
        public AdapterMyMaterialDetailBinding databinding;

        public BaseViewHolder(View view) {
            super(view);
            databinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * 设置图片高度
     */
    private void setHeight(MaterialEntity entity, ImageView iv_content_pic) {
        // Screen width minus 48 dp, halved: for example, a 1080 px screen at 3x density gives
        // (1080 - 144) / 2 = 468 px.
        float imageSizeF = (PrintUtils.getScreenWidth(mContext) - PrintUtils.dpToPxViaTypedValue(mContext, 48)) / 2;
        // Scale that fits the picture's width into the cell; a zero width makes the ratio
        // infinite, and the cap below then bounds the height.
        float picRate = imageSizeF / entity.getWidth();

        float viewHeight = imageSizeF;
        // Without a positive height the cell stays square.
        if (entity.getHeight() > 0) {
            viewHeight = picRate * entity.getHeight();
        }

        // Tall pictures are capped at 260 dp; for example, 1000×3000 at 468 px wide would be 1404
        // px, clamped to 780 px at 3x.
        float videoHeightMax = PrintUtils.dpToPx(mContext, 260);
        if (viewHeight > videoHeightMax) {
            viewHeight = videoHeightMax;
        }

        ViewGroup.LayoutParams layoutParams = iv_content_pic.getLayoutParams();
        layoutParams.height = (int) viewHeight;
        iv_content_pic.setLayoutParams(layoutParams);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialEntity item) {
        ImageView iv_content_pic = helper.getView(R.id.iv_content_pic);
        RequestOptions options = new RequestOptions().error(R.drawable.loader_failure);
        // The height is set before loading, so Glide measures the final view size.
        setHeight(item, iv_content_pic);
        Glide.with(mContext).applyDefaultRequestOptions(options).load(item.getPreview_image_url()).thumbnail(0.1f).into(iv_content_pic);

        // The checked variable follows isEdit, not isSelected.
        helper.databinding.setChecked(item.isEdit());
        helper.databinding.setSelected(item.isSelected());
    }
}
