/*
 * Shows community post images full screen as pages of a ViewPager. Each page loads its URL as a
 * bitmap, then shows either a zoomable photo view or a tiled long-image view depending on the
 * image's shape. The list comes through setImgPreviewBean, and getItemPosition returns
 * POSITION_NONE, so each notifyDataSetChanged rebuilds every page. setPrimaryItem records the
 * visible page, and isImageLoaded inspects that page's progress bar, which is hidden only when a
 * load finishes or fails. Tapping either image view sends a close request through the callback set
 * with setCloseCallBack.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class CommunityPicturePreviewAdapter extends PagerAdapter {
    /**
     * The page currently shown, as last passed to setPrimaryItem; null until the pager has chosen
     * one.
     */
    private View curView;
    private List<CommunityImagesBean> imgPreviewBean = new ArrayList<>();
    private CommonCallBack<Boolean> closeCallBack;


    /**
     * Enables pinch, double-tap and pan on the long-image view, then shows the bitmap at the
     * width-fitting scale from getInitImageScale.
     */
    private void displayLongPic(Bitmap bitmap, SubsamplingScaleImageView longImg) {
        // 允许快速缩放
        longImg.setQuickScaleEnabled(true);
        // 允许缩放
        longImg.setZoomEnabled(true);
        // 允许平移
        longImg.setPanEnabled(true);
        // 双击放大动画时长
        longImg.setDoubleTapZoomDuration(100);

        // 设置最小缩放方式
        longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        // 双击放大的DPI
        longImg.setDoubleTapZoomDpi(2);

        //调用加载图片的方法
        float initImageScale = this.getInitImageScale( bitmap );
        // Allows zooming two steps beyond the fitted scale; a fitted scale of 0.5 gives a maximum
        // of 2.5.
        longImg.setMaxScale( initImageScale + 2 );
        // Starts at the fitted scale, centred on source point (0,0), with no rotation.
        longImg.setImage( ImageSource.bitmap( bitmap ), new ImageViewState( initImageScale, new PointF( 0f, 0f ), 0 ) );
    }

    /**
     * Does nothing if no close callback was registered.
     */
    private void finish() {
        if (closeCallBack != null) {
            closeCallBack.result( true );
        }
    }


    /**
     * 获取图片的初始缩放比例
     */
    public float getInitImageScale(Bitmap bitmap) {

        //屏幕大小
        WindowManager vm = com.blankj.utilcode.util.ActivityUtils.getTopActivity().getWindowManager();
        // Reads the display size from the topmost activity's window manager, so an activity must
        // be on top when this is called.
        int screenWidth = vm.getDefaultDisplay().getWidth();
        int screenHeight = vm.getDefaultDisplay().getHeight();
        //图片大小
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();


        float scale = 1.0f;

        // Every branch computes screenWidth / imageWidth, which fits the image to the screen
        // width: a 540px-wide image on a 1080px screen gets 2.0, and a 2160px-wide one gets 0.5.
        // The scale stays 1.0 only when no branch matches. Examples are an image exactly as wide
        // as the screen and no taller, or a narrower image exactly as tall as the screen.
        if (imageWidth > screenWidth && imageHeight > screenHeight) {
            //此情况下图片宽高同时大于屏幕宽高，因此可以将图片缩小到 手机屏幕宽度的大小显示
            scale = (screenWidth * 1.0f) / imageWidth;
        } else if (imageWidth < screenWidth && imageHeight < screenHeight) {
            //此情况下图片宽高同时小于屏幕宽高，因此可以将图片放大到屏幕的宽度大小显示
            scale = (screenWidth * 1.0f) / imageWidth;
        } else if (imageWidth <= screenWidth && imageHeight > screenHeight) {
            //此情况为，图片宽度不超过屏幕宽度，但是高度高于屏幕，此时以屏幕宽度为标准缩放
            scale = (screenWidth * 1.0f) / imageWidth;
        } else if (imageWidth > screenWidth && imageHeight <= screenHeight) {
            //此情况下，图片宽度大于屏幕宽度，高度不超过屏幕，以屏幕宽度为标准缩小显示
            scale = (screenWidth * 1.0f) / imageWidth;
        }
        return scale;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        // Inflated without attaching; the view is added to the container at index 0 before
        // returning.
        View view = LayoutInflater.from( container.getContext() ).inflate( R.layout.picture_image_preview, container, false );
        PhotoView imageView = view.findViewById( R.id.preview_image );
        SubsamplingScaleImageView longImg = view.findViewById( R.id.longImg );
        ProgressBar progressBar = view.findViewById( R.id.progress_bar_loading );
        // The spinner shows from the start, and only the load callbacks below hide it.
        progressBar.setVisibility( View.VISIBLE );
        final CommunityImagesBean bean = imgPreviewBean.get( position );
        String url = bean.getUrl();
        // With no URL the page gets only its close handlers. The spinner is never hidden, so
        // isImageLoaded reports false while this page is current.
        if (TextUtils.isEmpty( url )) {
            imageView.setOnClickListener( v -> finish() );
            longImg.setOnClickListener( v -> finish() );
            container.addView( view, 0 );
            return view;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy( DiskCacheStrategy.ALL );
        int screenWidth = ScreenUtils.getScreenWidth();
        // Integer.MIN_VALUE 表示按原始尺寸加载
        int imageWidth = Integer.MIN_VALUE;
        int imageHeight = Integer.MIN_VALUE;
        // Only images wider than the screen are requested smaller, scaled to the screen width with
        // the aspect ratio kept. A 2160x1440 image on a 1080px screen is requested at 1080x720;
        // narrower images load at full size.
        if (bean.getWidth() > screenWidth) {

            imageWidth = screenWidth;
            imageHeight = (int) (bean.getHeight() * ((imageWidth * 1.0f / bean.getWidth()) * 1.0f));
        }
        SimpleTarget<Bitmap> bitmapTarget = new SimpleTarget<Bitmap>( imageWidth, imageHeight ) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // 高度超过宽度3倍时按长图显示
                boolean isLongImg = resource.getHeight() > resource.getWidth() * 3;

                // Exactly one of the two views ends up visible. A 500x1600 bitmap is taller than 3
                // x 500, so it goes to the long-image view.
                imageView.setVisibility( isLongImg ? View.GONE : View.VISIBLE );
                longImg.setVisibility( isLongImg ? View.VISIBLE : View.GONE );

                if (isLongImg) {
                    displayLongPic( resource, longImg );
                } else {
                    imageView.setImageBitmap( resource );
                }
                progressBar.setVisibility( View.GONE );
            }

            @Override
            public void onLoadFailed(@Nullable Drawable drawable) {
                super.onLoadFailed( drawable );
                // A failed load leaves the image views untouched, shows a toast and hides the
                // spinner, so isImageLoaded then reports true.
                ToastUtils.showShort( R.string.get_bitmap_failed );
                progressBar.setVisibility( View.GONE );
            }
        };
        Glide.with( container.getContext() )
                .asBitmap()
                .load( url )
                .apply( requestOptions )
                .into( bitmapTarget );

        imageView.setOnClickListener( v -> finish() );
        longImg.setOnClickListener( v -> finish() );

        container.addView( view, 0 );
        return view;
    }

    /**
     * Counts "no current page" and "page without a spinner" as loaded. Otherwise loaded means the
     * current page's spinner was hidden by a finished or failed load.
     */
    public boolean isImageLoaded() {
        if (curView == null) {
            return true;
        }

        ProgressBar progress = curView.findViewById( R.id.progress_bar_loading );
        return progress == null || progress.getVisibility() == View.GONE;
    }

    @Override
    public void setPrimaryItem(@NonNull @NotNull ViewGroup container, int position, @NonNull @NotNull Object object) {
        super.setPrimaryItem( container, position, object );

        curView = (View) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed pages are not kept, so a page scrolled away and back is inflated and loaded
        // again.
        container.removeView( (View) object );
    }

    @Override
    public int getCount() {
        // Guards against a null list passed to setImgPreviewBean.
        return imgPreviewBean == null ? 0 : imgPreviewBean.size();
    }

    public int getImgId(int position) {
        return imgPreviewBean.get( position ).getId();
    }

    /**
     * Returns the live list, so edits made through it reach the pages once notifyDataSetChanged is
     * called.
     */
    public List<CommunityImagesBean> getImgPreviewBean() {
        return imgPreviewBean;
    }

    public String getImgUrl(int position) {
        return imgPreviewBean.get( position ).getUrl();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager destroy and re-create every page on notifyDataSetChanged, so list edits
        // always show.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setCloseCallBack(CommonCallBack<Boolean> closeCallBack) {
        this.closeCallBack = closeCallBack;
    }

    /**
     * Replaces the list reference; the pager sees the change only after notifyDataSetChanged.
     */
    public void setImgPreviewBean(List<CommunityImagesBean> imgPreviewBean) {
        this.imgPreviewBean = imgPreviewBean;
    }
}
