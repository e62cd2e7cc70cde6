/*
 * Binds each material group to a grid cell that shows its name, its image count and up to four
 * preview thumbnails. The nested BaseViewHolder adds a data binding for the item layout, so
 * convert can set the edit and selected flags as well as using the quick-adapter text helpers.
 * Each preview slot is loaded through loadImage with a fixed 62×60 dp centre-crop. Slots beyond
 * the group's size get a null URL, and Glide then shows the error placeholder.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.AdapterMyMaterialBinding;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.entity.MaterialGroupEntity;

import java.util.List;

public class MyMaTerialAdapter extends BaseQuickAdapter<MaterialEntity, MyMaTerialAdapter.BaseViewHolder> {

    public MyMaTerialAdapter() {
        super(R.layout.adapter_my_material);
    }

    public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
        public AdapterMyMaterialBinding databinding;

        public BaseViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind attaches the generated binding to the item view the adapter has
            // already inflated.
            databinding = DataBindingUtil.bind(itemView);
        }
    }

    private void loadImage(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().centerCrop()
                .override(SizeUtils.dp2px(62), SizeUtils.dp2px(60))
                .error(R.drawable.bg_e4e4e4_2dp);
        Glide.with(mContext).load(url).apply(options).thumbnail(0.1f).into(imageView);
    }

    private void setHeight(View view) {
        float viewHeight = SizeUtils.dp2px(190);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) viewHeight;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialEntity item) {
        // The count is shown in brackets after a space; for example, a group of 7 images shows "
        // (7)".
        helper.setText(R.id.tv_desc, item.getName())
                .setText(R.id.tv_count, " (" + item.getImage_num() + ")");
        helper.databinding.setEditMode(item.isEdit());
        helper.databinding.setSelected(item.isSelected());

        // The list must be non-null; its size decides how many slots get real URLs.
        List<MaterialGroupEntity> group = item.getMaterial_list();
        int size = group.size();
        // default shares the case 4 branch, so five or more items show only the first four; for
        // example, size 6 loads indexes 0 to 3.
        switch (size) {
            default:
            case 4:
                loadImage(group.get(0).getPreview_image_url(), helper.databinding.roundedImageFirst);
                loadImage(group.get(1).getPreview_image_url(), helper.databinding.roundedImageSecond);
                loadImage(group.get(2).getPreview_image_url(), helper.databinding.roundedImageThird);
                loadImage(group.get(3).getPreview_image_url(), helper.databinding.roundedImageFourth);
                break;
            case 3:
                loadImage(group.get(0).getPreview_image_url(), helper.databinding.roundedImageFirst);
                loadImage(group.get(1).getPreview_image_url(), helper.databinding.roundedImageSecond);
                loadImage(group.get(2).getPreview_image_url(), helper.databinding.roundedImageThird);
                // Clearing with null matters because holders are recycled; without it, a reused
                // cell would keep an earlier group's picture.
                loadImage(null, helper.databinding.roundedImageFourth);
                break;
            case 2:
                loadImage(group.get(0).getPreview_image_url(), helper.databinding.roundedImageFirst);
                loadImage(group.get(1).getPreview_image_url(), helper.databinding.roundedImageSecond);
                loadImage(null, helper.databinding.roundedImageThird);
                loadImage(null, helper.databinding.roundedImageFourth);
                break;
            case 1:
                loadImage(group.get(0).getPreview_image_url(), helper.databinding.roundedImageFirst);
                loadImage(null, helper.databinding.roundedImageSecond);
                loadImage(null, helper.databinding.roundedImageThird);
                loadImage(null, helper.databinding.roundedImageFourth);
                break;
            case 0:
                loadImage(null, helper.databinding.roundedImageFirst);
                loadImage(null, helper.databinding.roundedImageSecond);
                loadImage(null, helper.databinding.roundedImageThird);
                loadImage(null, helper.databinding.roundedImageFourth);
                break;
        }
    }
}
