/*
 * Binds the tiles of the picture grid on the publish screen. Each tile is sized to fit five across
 * the screen. The item's path picks the tile's look: an add tile with a padded icon, a mention
 * tile showing only its text view, or a Glide-loaded picture with a delete button. Views are
 * reused, so each branch resets the padding, visibility and background that the other branches
 * change.
 */
package com.lantalix.wonderfulprinter.ui.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;

import java.util.List;

/**
 * Tiles of selected pictures. An item whose path equals addTag is the add tile, and a path of "@" is
 * the mention tile.
 */
public class PublishDynamicSelectPictureAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    /**
     * Public and mutable. It is compared with each item's path by equals, so changing it changes
     * which items are drawn as add tiles.
     */
    public String addTag = "isAdd";

    public PublishDynamicSelectPictureAdapter(int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LocalMedia media) {
        // The delete click is registered on every tile. On add and mention tiles the button is
        // hidden, so it cannot be tapped there.
        holder.addOnClickListener(R.id.image_view_delete);
        ImageView imageViewDelete = holder.getView(R.id.image_view_delete);
        ImageView imageViewPicture = holder.getView(R.id.image_view_picture);
        FrameLayout rootView = holder.getView(R.id.root_view);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        // Width is a fifth of ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(44), capped at SizeUtils.dp2px(64). Height is always
        // SizeUtils.dp2px(64), so tiles can be narrower than tall.
        int parentWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(44.0F)) / 5;
        int defaultParentWidth = SizeUtils.dp2px(64.0F);
        // Example: on a 1080 px screen at density 3, (1080 − 132) / 5 = 189, which is under the
        // 192 cap. On a 1440 px screen, 261 is capped to 192.
        parentWidth = parentWidth > defaultParentWidth ? defaultParentWidth : parentWidth;
        params.width = parentWidth;
        params.height = defaultParentWidth;
        int margin = SizeUtils.dp2px(2.0F);
        params.setMargins(margin, margin, margin, margin);
        rootView.setLayoutParams(params);
        // The mention text is hidden first, because a recycled holder may last have shown a
        // mention tile.
        holder.setGone(R.id.tv_at, false);
        if (addTag.equals(media.getPath())) {
            imageViewDelete.setVisibility(View.GONE);
            // Clears any pending Glide request on this reused view, so an earlier picture load
            // cannot replace the add icon later.
            Glide.with(imageViewPicture).clear(imageViewPicture);
            imageViewPicture.setImageResource(R.drawable.shequ_pinglunzujian_tianjia_tupian);
            int padding = SizeUtils.dp2px(14.0F);
            imageViewPicture.setVisibility(View.VISIBLE);
            imageViewPicture.setPadding(padding, padding, padding, padding);
            rootView.setBackgroundResource(R.drawable.shape_round_4_f8f8f8);
        } else if ("@".equals(media.getPath())) {
            imageViewDelete.setVisibility(View.GONE);
            holder.setGone(R.id.tv_at, true);
            imageViewPicture.setVisibility(View.GONE);
            rootView.setBackgroundResource(R.drawable.shape_round_4_f8f8f8);
        } else {
            imageViewPicture.setVisibility(View.VISIBLE);
            // Resets the padding and background left by the add or mention branches; a background
            // resource of 0 removes the background.
            imageViewPicture.setPadding(0, 0, 0, 0);
            imageViewDelete.setVisibility(View.VISIBLE);
            rootView.setBackgroundResource(0);
            Glide.with(imageViewPicture)
                    .load(media.getPath())
                    .into(imageViewPicture);
        }

    }
}
