/*
 * A ViewPager adapter that shows one full-screen page per local media item, loading each bitmap
 * with Glide from the compressed path, or from the original path when there is none. Bitmaps more
 * than three times taller than wide go to the subsampling long-image view, started at a scale
 * worked out from the top activity's window width. Other bitmaps go to the PhotoView. Tapping
 * either view calls finish, which reports true to the close callback. Because getItemPosition
 * returns POSITION_NONE, every notifyDataSetChanged makes the pager destroy and re-create all its
 * pages.
 */
package com.lantalix.wonderfulprinter.ui.community.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.transition.Transition;

public class LocalPicturePreviewAdapter extends PagerAdapter {

    /**
     * May stay null; finish checks for this, so taps then do nothing.
     */
    private CommonCallBack<Boolean> closeCallBack;

    /**
     * The setter replaces this reference with the caller's list, and the getter hands it back.
     * Outside edits therefore change what getCount and instantiateItem see.
     */
    private List<LocalMedia> imgPreviewBean = new ArrayList<>();


    /**
     * 显示长图
     */
    private void displayLongPic(Bitmap bmp, SubsamplingScaleImageView longImg) {
        longImg.setQuickScaleEnabled(true);
        longImg.setZoomEnabled(true);
        longImg.setPanEnabled(true);
        // Quick scale, zoom and pan are all enabled, and a double tap zooms in 100 ms.
        longImg.setDoubleTapZoomDuration(100);
        longImg.setMinimumScaleType(2);
        longImg.setDoubleTapZoomDpi(2);
        // Example: on a 1080 px wide window, a 540 px wide bitmap gets an initial scale of 2.0, so
        // the maximum scale becomes 4.0.
        float initImageScale = getInitImageScale(bmp);
        longImg.setMaxScale(initImageScale + 2);
        // The saved view state places the image at the top-left corner (0,0) with no rotation, so
        // a long image opens at its top.
        longImg.setImage(ImageSource.bitmap(bmp), new ImageViewState(initImageScale, new PointF(0, 0), 0));
    }

    private void finish() {
        if (closeCallBack != null) {
            closeCallBack.result(true);
        }
    }

    /**
     * Needs a top activity to read the window size from. Every branch gives screenWidth /
     * imageWidth. The result stays 1.0 only when the width equals the screen width and the height
     * is no taller, or when the width is smaller and the height exactly equals the screen height.
     * Example: a 1080 px screen and a 720x4000 bitmap hit the third branch and give 1.5.
     */
    public float getInitImageScale(Bitmap bitmap) {
        WindowManager windowManager = com.blankj.utilcode.util.ActivityUtils.getTopActivity().getWindowManager();
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        int realImageWidth = bitmap.getWidth();
        int realImageHeight = bitmap.getHeight();
        float initScale = 1.0f;
        if (realImageWidth > screenWidth && realImageHeight > screenHeight) {
            initScale = (float) screenWidth / realImageWidth;
        } else if (realImageWidth < screenWidth && realImageHeight < screenHeight) {
            initScale = (float) screenWidth / realImageWidth;
        } else if (realImageWidth <= screenWidth && realImageHeight > screenHeight) {
            initScale = (float) screenWidth / realImageWidth;
        } else if (realImageWidth > screenWidth && realImageHeight <= screenHeight) {
            initScale = (float) screenWidth / realImageWidth;
        }
        return initScale;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout is inflated without attaching, because it is added once at the end.
        View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.picture_image_preview, container, false);
        final PhotoView imageView = contentView.findViewById(R.id.preview_image);
        final SubsamplingScaleImageView longImg = contentView.findViewById(R.id.longImg);
        final ProgressBar progressBar = contentView.findViewById(R.id.progress_bar_loading);
        // The spinner is hidden only by a load result. If both paths are empty, no load starts,
        // the spinner stays visible and no tap listener is set.
        progressBar.setVisibility(View.VISIBLE);
        String compressPath = imgPreviewBean.get(position).getCompressPath();
        String path = imgPreviewBean.get(position).getPath();
        if (!TextUtils.isEmpty(compressPath) || !TextUtils.isEmpty(path)) {
            // DiskCacheStrategy.ALL caches both the source data and the decoded result on disk.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(container.getContext())
                    .asBitmap()
                    .load(TextUtils.isEmpty(compressPath) ? path : compressPath)
                    .apply(options)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Images more than three times taller than wide are shown in the long image view
                            boolean res = resource.getHeight() > (3 * resource.getWidth());
                            // Only one of the two image views is visible, chosen by the same ratio
                            // test.
                            imageView.setVisibility(res ? View.GONE : View.VISIBLE);
                            longImg.setVisibility(res ? View.VISIBLE : View.GONE);
                            if (res) {
                                displayLongPic(resource, longImg);
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On failure a short toast is shown and both image views keep their
                            // layout visibility.
                            ToastUtils.showShort(R.string.get_bitmap_failed);
                            progressBar.setVisibility(View.GONE);
                        }
                    });
            imageView.setOnClickListener((v) -> {
                finish();
            });
            longImg.setOnClickListener((v) -> {
                finish();
            });
        }
        // The page is added at index 0. The same view is returned as the page key and is later
        // removed in destroyItem.
        container.addView(contentView, 0);
        return contentView;
    }

    /**
     * Removes the item at this index and rebuilds all pages. An index outside the list throws from
     * List.remove.
     */
    public void removePositon(int position) {
        imgPreviewBean.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imgPreviewBean == null ? 0 : imgPreviewBean.size();
    }

    public List<LocalMedia> getImgPreviewBean() {
        return imgPreviewBean;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must do so for the pager to refresh.
     */
    public void setImgPreviewBean(List<LocalMedia> imgPreviewBean) {
        this.imgPreviewBean = imgPreviewBean;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as changed, so removals and replaced lists never leave stale pages
        // behind.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the inflated view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setCloseCallBack(CommonCallBack<Boolean> closeCallBack) {
        this.closeCallBack = closeCallBack;
    }
}
