/*
 * Shows a picture cropped to a circle, with an optional overlay image stacked above it, both
 * loaded from URLs through Glide. The constructors build two full-size children: a CircleImageView
 * showing a default avatar, and a plain ImageView on top of it. loadImage stores the requested URL
 * as the view tag and fetches the main bitmap, then the overlay if one is given. It hands results
 * to showBitmaps only while the tag still matches that URL, so a later call supersedes earlier
 * ones.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

public class CircleBorderImageView extends FrameLayout {

    public CircleImageView circleImage;
    public ImageView borderImage;

    public CircleBorderImageView(@NonNull Context context) {
        this(context, null);
    }

    public CircleBorderImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBorderImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Both children share one layout params object that fills the frame. The add order draws
     * borderImage above circleImage, so the overlay covers the circle, and the default avatar
     * stays until a load succeeds.
     */
    public final void initViews(Context context) {
        circleImage = new CircleImageView(context);
        borderImage = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(circleImage, layoutParams);
        addView(borderImage, layoutParams);

        circleImage.setImageResource(com.lantalix.beautifulprinter.R.drawable.default_avatar);
    }

    public void loadImage(String url,String overlayUrl) {
        // Returns before any Glide request is made when the host activity is finishing or
        // destroyed, so no load starts for a screen on its way out.
        if(getContext() instanceof Activity){
            if(((Activity)getContext()).isFinishing() || ((Activity)getContext()).isDestroyed()){
                return;
            }
        }
        // The tag marks the latest requested URL, and every callback compares against it. If "a"
        // and then "b" are requested, the tag is "b", so a late bitmap for "a" is dropped instead
        // of replacing the newer image.
        setTag(url);
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> glideTransition) {
                if (TextUtils.isEmpty(overlayUrl)) {
                    // When the tag is null, as after loadImage(null, ...), the second branch still
                    // shows the bitmap.
                    if(null!=getTag()&& String.valueOf(getTag()).equals(url)){
                        showBitmaps(bitmap,null);
                    }else if(getTag()==null){
                        showBitmaps(bitmap,null);
                    }
                } else {
                    // The overlay is fetched only after the main bitmap has arrived, so both reach
                    // the screen together in one showBitmaps call.
                    Glide.with(getContext()).asBitmap().load(overlayUrl)
                            .listener(new RequestListener<Bitmap>() {
                                // If the overlay fails, the main bitmap is still shown on its own.
                                // Returning true tells Glide the failure is handled, so the target
                                // below gets no failure callback.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean isFirstResource) {
                                    if(null!=getTag()&& String.valueOf(getTag()).equals(url)){
                                        showBitmaps(bitmap,null);
                                    }else if(getTag()==null){
                                        showBitmaps(bitmap,null);
                                    }
                                    return true;
                                }

                                // Returning false lets Glide deliver the overlay bitmap to the
                                // target below.
                                @Override
                                public boolean onResourceReady(Bitmap bitmap, Object object, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap overlayBitmap, @Nullable Transition<? super Bitmap> glideTransition) {
                                    if(null!=getTag()&& String.valueOf(getTag()).equals(url)){
                                        showBitmaps(bitmap,overlayBitmap);
                                    }else if(getTag()==null){
                                        showBitmaps(bitmap,overlayBitmap);
                                    }

                                }
                            });
                }
            }
        });
    }

    /**
     * A non-square bitmap is center-cropped so it fills the circle: 200x100 in a 100x100 view
     * stays at scale 1 and loses 50 px on each side. A square bitmap is fitted whole. A null
     * overlay clears any border image shown before.
     */
    public final void showBitmaps(Bitmap bitmap, Bitmap overlayBitmap) {
        if (bitmap.getWidth() != bitmap.getHeight()) {
            circleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            circleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        circleImage.setImageBitmap(bitmap);
        borderImage.setImageBitmap(overlayBitmap);
    }

    public ImageView getCircleImageView() {
        return circleImage;
    }
}
