/*
 * Binds a list of banner entities to a carousel. Each page is a full-size RoundedImageView created
 * in onCreateHolder and filled by Glide from the entity's image in onBindView. The circle flag
 * given at construction decides whether pages get rounded corners.
 */
package com.lantalix.wonderfulprinter.ui.homepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomePageBannerAdapter extends BannerAdapter<HomePageBannerEntity, HomePageBannerAdapter.HomePageBannerViewHolder> {
    public static final int DEFAULT_BANNER_ID = -1;

    /**
     * When true, new holder views get a 12dp corner radius, and when false, square corners. It is
     * read only when a holder is created.
     */
    public boolean circle = false;

    public HomePageBannerAdapter(List<HomePageBannerEntity> mDatas, boolean _circle) {
        super(mDatas);
        this.circle = _circle;
    }

    public class HomePageBannerViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView bannerView;

        public HomePageBannerViewHolder(@NonNull View view) {
            super(view);
            // The holder's root view is the image itself, as built in onCreateHolder.
            this.bannerView = (RoundedImageView) view;
        }
    }

    @Override
    public HomePageBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); //保持宽高值，缩放后图片的总宽带高，大于等于ImageView的宽高
        imageView.setCornerRadius(circle ? SizeUtils.dp2px(12.0F) : 0.0F);
        return new HomePageBannerViewHolder(imageView);
    }

    @Override
    public void onBindView(HomePageBannerViewHolder holder, HomePageBannerEntity data, int position, int size) {
        // Glide ties the load to the view and replaces any earlier request on a reused holder, so
        // a recycled page shows the new entity's image.
        Glide.with(holder.bannerView)
                .load(data.getImage())
                .into(holder.bannerView);
    }
}
