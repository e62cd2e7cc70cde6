/*
 * Sizes and loads each picture cell of a post's image group. The layout depends on pictureSize, a
 * count passed in at construction rather than taken from the data list. On each bind, convert
 * picks width, height and margins from the screen size for 2, 3, 4, five or more, or fewer
 * pictures. It writes them back to the image view and then loads the preview URL with Glide.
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

public class ChoiseDetailDynamicListPictureAdapter extends BaseQuickAdapter<CommunityImagesBean, BaseViewHolder> {
    /**
     * Read on every bind, so a change affects only rows bound afterwards.
     */
    public int pictureSize;

    public ChoiseDetailDynamicListPictureAdapter(int layoutResId, @Nullable List<CommunityImagesBean> data, int pictureSize) {
        super(layoutResId, data);
        this.pictureSize = pictureSize;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommunityImagesBean item) {
        ImageView imageView = helper.getView(R.id.image_view_picture);
        // The cast requires the view's parent to give it margin-capable layout params; otherwise
        // it throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        if (pictureSize == 2) {
            int margins = SizeUtils.dp2px(1.5f);
            params.setMargins(margins, 0, margins, 0);
            // Example: a 1080 px wide screen at density 3 gives 35dp = 105 px, so each of the two
            // cells is (1080 - 105) / 2 = 487 px wide.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(35)) / 2;
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.2368f);
        } else if (pictureSize == 3) {
            int margins = SizeUtils.dp2px(2);
            params.setMargins(margins, 0, margins, 0);
            // Example: 40dp = 120 px at density 3, so each cell is (1080 - 120) / 3 = 320 px wide.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / 3;
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.1559f);
        } else if (pictureSize == 4) {
            int margins = SizeUtils.dp2px(1.5f);
            // Same size as the two-picture case, but with margins on top and bottom as well.
            params.setMargins(margins, margins, margins, margins);
            int commonWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(35);
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.2368f);
            params.width =  commonWidth / 2;
        } else if (pictureSize >= 5) {
            int margins = SizeUtils.dp2px(2);
            // Same size as the three-picture case, with margins on all four sides.
            params.setMargins(margins, margins, margins, margins);
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / 3;
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.1559f);
        } else {
            //包含了1或0张图片
            params.width = SizeUtils.dp2px(245);
            // Reached for any count below 2, negatives included; the margins are cleared to zero
            // here.
            params.height = SizeUtils.dp2px(245);
            params.setMargins(0, 0, 0, 0);
        }
        // Setting the edited params back makes the view lay out again with the new size.
        imageView.setLayoutParams(params);
        Glide.with(imageView.getContext()).load(item.getPreview_url()).into(imageView);
    }
}
