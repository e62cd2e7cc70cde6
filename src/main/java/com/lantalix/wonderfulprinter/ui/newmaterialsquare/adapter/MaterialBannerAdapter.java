/*
 * Banner adapter that builds each slide in code as a FrameLayout stacking a rounded full-size
 * picture, a bottom-aligned shade image and a single-line title. The picture and title are tagged
 * so MaterialBannerViewHolder can find them without a layout file. onBindView then fills them from
 * a HomePageBannerEntity, loading its image with Glide and setting its title.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MaterialBannerAdapter extends BannerAdapter<HomePageBannerEntity, MaterialBannerAdapter.MaterialBannerViewHolder> {

    public MaterialBannerAdapter(List<HomePageBannerEntity> datas) {
        super(datas);
    }

    @Override
    public MaterialBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        FrameLayout fragmentLayout = new FrameLayout(parent.getContext());
        // Both dimensions match the parent, so each slide fills the banner.
        fragmentLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must equal the tag looked up in MaterialBannerViewHolder; a mismatch leaves the holder's
        // field null, and binding then fails.
        imageView.setTag("IMAGEVIEW");
        imageView.setBackgroundResource(R.drawable.shape_material_banner_bg);
        // FIT_XY stretches the picture to the slide's full size, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The 12dp radius is converted to pixels for the current screen density before being
        // applied.
        imageView.setCornerRadius(SizeUtils.dp2px(12.0F));
        TextView textView = new TextView(parent.getContext());
        // Long titles stay on one line instead of wrapping.
        textView.setSingleLine(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity.BOTTOM pins the title to the bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        textView.setLayoutParams(layoutParams);
        // A plain float size passed to setTextSize is taken in sp.
        textView.setTextSize(18.0f);
        // Only left padding (12dp) and bottom padding (9dp) are set; top and right stay zero.
        textView.setPadding(SizeUtils.dp2px(12.0F), 0, 0, SizeUtils.dp2px(9.0F));
        textView.setTextColor(ColorUtils.getColor(com.just.agentweb.R.color.white));
        textView.setTag("TEXTVIEW");
        ImageView imageView2 = new ImageView(parent.getContext());
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The shade is bottom-aligned like the title, so it sits behind the text.
        layoutParams2.gravity = Gravity.BOTTOM;
        imageView2.setLayoutParams(layoutParams2);
        imageView2.setBackgroundResource(R.drawable.sucai_guanchang_banner_yingyin);
        // Children draw in insertion order: the picture first, then the shade, then the title on
        // top. Adding the title earlier would put it under the shade.
        fragmentLayout.addView(imageView);
        fragmentLayout.addView(imageView2);
        fragmentLayout.addView(textView);
        fragmentLayout.setClickable(true);
        return new MaterialBannerViewHolder(fragmentLayout);
    }

    @Override
    public void onBindView(MaterialBannerViewHolder holder, HomePageBannerEntity data, int position, int size) {
        // Glide.with(view) ties the load to that view's lifecycle, and into() cancels any earlier
        // request for the same view when a recycled holder is rebound.
        Glide.with(holder.imageView).load(data.getImage()).into(holder.imageView);
        holder.titleView.setText(data.getTitle());
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MaterialBannerViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView imageView;
        public FrameLayout fragmentLayout;
        public TextView titleView;

        public MaterialBannerViewHolder(@NonNull View view) {
            super(view);
            FrameLayout frameLayout = (FrameLayout) view;
            fragmentLayout = frameLayout;
            // findViewWithTag matches the tag by equals; the cast assumes the tagged child is the
            // rounded image built in onCreateHolder.
            imageView = (RoundedImageView) frameLayout.findViewWithTag("IMAGEVIEW");
            titleView = (TextView) fragmentLayout.findViewWithTag("TEXTVIEW");
        }
    }
}
