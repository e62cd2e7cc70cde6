/*
 * Binds the recent-materials list. Glide loads each MaterialEntity's preview image URL into
 * iv_content_pic, center-cropped to a square of imageOverrideWidth pixels, showing a tenth-size
 * thumbnail first and a fallback drawable on error. MyMaterialFragment also uses this item layout
 * as the list's empty view.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;

public class RecentlyAddMaTerialAdapter extends BaseQuickAdapter<MaterialEntity, BaseViewHolder> {
    /**
     * Pixel size used for both override dimensions, computed from 68dp when the adapter is
     * constructed. It is public, so it can be changed before rows bind.
     */
    public int imageOverrideWidth = SizeUtils.dp2px(68f);
    public RecentlyAddMaTerialAdapter() {
        super(R.layout.adapter_material_recently_add);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MaterialEntity materialEntity) {
        RequestOptions options = new RequestOptions()
                .centerCrop().override(imageOverrideWidth, imageOverrideWidth)
                .error(R.drawable.bg_e4e4e4_2dp);
        Glide.with(mContext)
                .load(materialEntity.getPreview_image_url())
                .apply(options)
                .thumbnail(0.1f)
                .into((ImageView) baseViewHolder.getView(R.id.iv_content_pic));
    }
}
