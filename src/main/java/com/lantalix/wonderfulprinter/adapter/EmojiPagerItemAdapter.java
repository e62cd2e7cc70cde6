/*
 * Binds image URLs into fixed-size square thumbnails, loading each with Glide and sizing the view
 * from screen density.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;

public class EmojiPagerItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected EmojiPagerItemAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String item) {
        DisplayMetrics dm = baseViewHolder.itemView.getResources().getDisplayMetrics();
        // 65dp square
        int width = (int) (65 * dm.density);
        ImageView imageView = baseViewHolder.getView(R.id.image_view_background);
        // Glide is tied to the item view, so the load follows that view's lifecycle.
        Glide.with(baseViewHolder.itemView).load(item).into(imageView);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
    }
}
