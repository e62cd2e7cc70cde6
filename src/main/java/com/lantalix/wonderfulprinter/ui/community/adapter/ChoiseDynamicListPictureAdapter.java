/*
 * Sizes each image cell of a community post's picture grid from how many pictures the post has,
 * then loads the preview image at exactly that size. The count is fixed when the adapter is built
 * and every bound row reads it, so all cells of one post follow one layout rule. A different count
 * needs a changed pictureSize followed by a rebind.
 */
package com.lantalix.wonderfulprinter.ui.community.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;

import java.util.List;

public class ChoiseDynamicListPictureAdapter extends BaseQuickAdapter<CommunityImagesBean, BaseViewHolder> {
    //图片的个数
    public int pictureSize;

    public ChoiseDynamicListPictureAdapter(int layoutResId, @Nullable List<CommunityImagesBean> data, int pictureSize) {
        super( layoutResId, data );
        this.pictureSize = pictureSize;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommunityImagesBean item) {
        ImageView imageView = helper.getView( R.id.image_view_picture );
        // The cast requires the item's parent to provide margin-capable layout params. The same
        // params object is changed and then set back below so the new size applies to recycled
        // views too.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        if (pictureSize == 2) {
            int left = SizeUtils.dp2px( 1.5f );
            params.setMargins( left, 0, left, 0 );
            // Two pictures sit side by side at the screen width less 35dp, halved. On a 1080px
            // screen at density 3 that is (1080 - 105) / 2 = 487px.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px( 35f )) / 2;
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.2548f);
        } else if (pictureSize == 3) {
            int left = SizeUtils.dp2px( 1.5f );
            params.setMargins( left, 0, left, 0 );
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px( 38f )) / 3;
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.1679f);
        } else if (pictureSize == 4) {
            int left = SizeUtils.dp2px( 1.5f );
            // Four pictures reuse the two-column sizes but add top and bottom margins so the rows
            // of the 2x2 grid are spaced.
            params.setMargins( left, left, left, left );
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px( 35f );
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.2548f);
            params.width = width / 2;
        } else if (pictureSize >= 5) {
            int left = SizeUtils.dp2px( 1.5f );
            params.setMargins( left, left, left, left );
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px( 40f );
            params.width = width / 3;
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.1679f);
        } else {
            // A single picture, or a count of zero or below, falls through to a fixed 245dp square
            // with no margins.
            params.width = SizeUtils.dp2px( 245f );
            params.height = SizeUtils.dp2px( 245f );
            params.setMargins( 0, 0, 0, 0 );
        }

        imageView.setLayoutParams( params );
        // Requests the bitmap at the computed cell size, so the decoded image matches the cell.
        Glide.with( imageView.getContext() )
                .load( item.getPreview_url() )
                .override( params.width, params.height )
                .into( imageView );
    }
}
