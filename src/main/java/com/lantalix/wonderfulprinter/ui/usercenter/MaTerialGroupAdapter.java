/*
 * Adapter that loads each material group's image with Glide into an ImageView sized on every bind:
 * the width is half of the screen width less margins, and the height is 60 dp.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.MaterialGroupEntity;

public class MaTerialGroupAdapter extends BaseQuickAdapter<MaterialGroupEntity, BaseViewHolder> {


    public MaTerialGroupAdapter(){
        super(R.layout.adapter_material_group);
    }

    /**
     * Sets width as well as height. Example on a screen 1080 px wide at density 3: 78 dp is 234
     * px, (1080 - 234) / 2 = 423 px wide and 180 px high. The division is done on ints, so an odd
     * difference loses its half pixel.
     */
    private void setHeight(MaterialGroupEntity model,View view) {
        // The width is ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(18 + 60), and the whole
        // difference is halved.
        float width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18 + 60)) / 2 ;
        float height = SizeUtils.dp2px(60);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialGroupEntity item) {
        // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the image is decoded at
        // full size and then fitted; a failed load shows loader_failure.
        RequestOptions options = new RequestOptions().fitCenter().override(Integer.MIN_VALUE, Integer.MIN_VALUE).error(R.drawable.loader_failure);
        ImageView imageView = helper.getView(R.id.iv_content_pic);
        // The 0.1 thumbnail shows a tenth-size copy until the full image is ready.
        Glide.with(mContext).applyDefaultRequestOptions(options).load(item.getImage_url()).thumbnail(0.1f).into(imageView);
        setHeight(item,imageView);
    }
}
