package com.lantalix.wonderfulprinter.ui.camera.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Puts a picture behind a view and sizes the view to the picture's proportions: for a given
 * width the height follows (setBackground), or for a given height the width (setBackgroundByHeight).
 */
public class BitmapUtils {

    public static void setBackground(View view, @DrawableRes int drawableRes, int width) {
        setBackground(view, ContextCompat.getDrawable(view.getContext(), drawableRes), width);
    }

    public static void setBackground(View view, Drawable drawable, int width) {
        view.setBackground(drawable);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = Math.round(width * 1f * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            view.setLayoutParams(params);
        }
    }

    public static void setBackgroundByHeight(View view, Drawable drawable, int height) {
        view.setBackground(drawable);
        if (drawable == null || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            params.width = Math.round(height * 1f * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
            view.setLayoutParams(params);
        }
    }

    /** As setBackground, and the bitmap of the background it replaces is recycled. */
    public static void setBackgroundWitchRecylceOld(View view, Drawable drawable, int width) {
        Drawable old = view.getBackground();
        setBackground(view, drawable, width);
        if (old instanceof BitmapDrawable && old != drawable) {
            Bitmap oldBitmap = ((BitmapDrawable) old).getBitmap();
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }
        }
    }
}
