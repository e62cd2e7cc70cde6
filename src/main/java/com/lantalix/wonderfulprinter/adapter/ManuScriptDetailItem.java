/*
 * A FastAdapter grid item that shows one page image of a manuscript, with a selection marker and
 * an overlay whose tint follows the current edit mode. It holds two image beans: image supplies
 * the URL and the preview URL, and imageInfo supplies the id. setEditStatus and setItemModel
 * change itemModel, which bindView reads to show or hide the marker and, through layoutStatus, to
 * pick the overlay background. bindView also sizes the cell from the screen width and shows a
 * progress bar until Glide either loads the preview or fails.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ItemManuscriptsDetailBinding;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.entity.LantalixScanMultiItemModel;

import java.util.List;

import com.bumptech.glide.request.target.Target;

import com.mikepenz.fastadapter.items.AbstractItem;

public class ManuScriptDetailItem extends AbstractItem<ManuScriptDetailItem, ManuScriptDetailItem.ViewHolder> {

    /**
     * Only sets the selected state of the marker in bindView; it never changes itemModel.
     */
    public boolean selectStatus;
    /**
     * Kept in step with itemModel only by setEditStatus; setItemModel changes itemModel and leaves
     * this flag as it was.
     */
    public boolean editStatus;
    public ManuscriptEntity.ImageListBean image;

    @Override
    public int getType() {
        // Returns the constant 0, so every instance of this item reports the same view type.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_manuscripts_detail;
    }

    public ManuscriptEntity.ImageListBean imageInfo;

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        // true maps to EditStatus and false maps back to Normal; the two move states can only be
        // reached through setItemModel.
        this.itemModel = editStatus ? LantalixScanMultiItemModel.EditStatus : LantalixScanMultiItemModel.Normal;
    }

    public LantalixScanMultiItemModel itemModel = LantalixScanMultiItemModel.Normal;

    /**
     * Each of the four handled model values selects a rounded background drawable for the overlay
     * view. A value with no case leaves the background unchanged. itemModel must not be null,
     * because a switch on a null enum throws NullPointerException.
     */
    public final void layoutStatus(View shadowView) {
        switch (itemModel) {
            case Normal:
                shadowView.setBackgroundResource(R.drawable.shape_fragment_layout_radiu_3_color_00000000);
                break;
            case EditStatus:
                shadowView.setBackgroundResource(R.drawable.shape_fragment_layout_radiu_3_color_3b000000);
                break;
            case NormalEditMoveStatus:
                shadowView.setBackgroundResource(R.drawable.shape_fragment_layout_radiu_3_color_12000000);
                break;
            case SelectEditMoveStatus:
                shadowView.setBackgroundResource(R.drawable.shape_fragment_layout_radiu_3_color_42000000);
                break;
        }
    }

    /**
     * Returns this so creation and setup can be chained; image and imageInfo are stored separately
     * and may be different beans.
     */
    public ManuScriptDetailItem setImages(ManuscriptEntity.ImageListBean image,  ManuscriptEntity.ImageListBean imageInfo) {
        this.image = image;
        this.imageInfo = imageInfo;
        return this;
    }

    public void setItemModel(LantalixScanMultiItemModel itemModel) {
        this.itemModel = itemModel;
    }

    /**
     * Reads image, while getImageId reads imageInfo, so setImages must have set both before either
     * getter is called.
     */
    public String getImageUrl() {
        return image.getUrl();
    }

    public int getImageId() {
        return imageInfo.getId();
    }

    @Override
    public ManuScriptDetailItem.ViewHolder getViewHolder(View v) {
        return new ManuScriptDetailItem.ViewHolder(v);
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemManuscriptsDetailBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = (ItemManuscriptsDetailBinding) DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public void bindView(@NonNull ManuScriptDetailItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // The shadow layout is reconfigured on every bind because a recycled holder may arrive
        // from another item.
        holder.binding.rootShadowLayout.setLeftShow(false);
        holder.binding.rootShadowLayout.setRightShow(false);
        holder.binding.rootShadowLayout.setTopShow(false);
        holder.binding.rootShadowLayout.setMDy(1);

        // The cast assumes the parent gives this view MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.binding.rootShadowLayout.getLayoutParams();

        // The width is one third of what is left after subtracting SizeUtils.dp2px(60F) from ScreenUtils.getScreenWidth(). For
        // example, if these return 1080 and 180, w = 300 and the height is (int)(300 * 1.304) =
        // 391.
        int lrpp = SizeUtils.dp2px(60F);
        int w = (ScreenUtils.getScreenWidth() - lrpp) / 3;
        layoutParams.width = w;

        layoutParams.height = (int) (w * 1.304F);
        // Adds 7.5dp on each side of the cell, on top of the width computed above.
        layoutParams.leftMargin = SizeUtils.dp2px(7.5F);
        layoutParams.rightMargin = SizeUtils.dp2px(7.5F);
        holder.binding.rootShadowLayout.setLayoutParams(layoutParams);

        // The bar is shown before every load so a reused holder does not stay hidden from an
        // earlier load; both listener callbacks hide it again.
        holder.binding.progressBarLoading.setVisibility(View.VISIBLE);

        Glide
                .with(holder.binding.imagePaper)
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false))
                .load(image.getPreview_url())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.binding.progressBarLoading.setVisibility(View.GONE);
                        // Returning false lets Glide go on and set the drawable on the target as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.binding.progressBarLoading.setVisibility(View.GONE);
                        // Returning false leaves Glide's normal failure handling for the target in
                        // place.
                        return false;
                    }
                })
                .into(holder.binding.imagePaper);

        holder.binding.imageSelect.setSelected(selectStatus);
        // The marker is hidden only in Normal; it shows in EditStatus and in both move states.
        holder.binding.imageSelect.setVisibility(itemModel == LantalixScanMultiItemModel.Normal ? View.GONE : View.VISIBLE);

        layoutStatus(holder.binding.shadowView);
    }
}
