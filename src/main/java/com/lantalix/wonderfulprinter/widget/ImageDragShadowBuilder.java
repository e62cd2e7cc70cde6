/*
 * Builds the drag shadow for a DragImageView by scaling the view's drawable to fit inside the
 * view's bounds with its aspect ratio kept, centring the touch point and drawing the bitmap into
 * that box. onProvideShadowMetrics stores the computed size in dragSize and onDrawShadow reads it,
 * so the metrics call has to come before drawing.
 */
package com.lantalix.wonderfulprinter.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ImageDragShadowBuilder extends View.DragShadowBuilder {

    public Point dragSize;

    public ImageDragShadowBuilder(View view) {
        super(view);
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        int width = getView().getWidth();
        int height = getView().getHeight();

        View view = getView();
        if (view instanceof DragImageView) {
            DragImageView imageView = (DragImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                int dWidth = drawable.getIntrinsicWidth();
                int dHeight = drawable.getIntrinsicHeight();
                float dWidthF = (1.0f * dWidth);
                float dHeightF = (1.0f * dHeight);
                // The larger ratio fits the whole drawable inside the view; e.g. view 200x100 and
                // drawable 400x400 give scale max(2, 4) = 4 and a 100x100 shadow.
                float scale = Math.max(dWidthF / width, dHeightF / height);
                outShadowSize.set((int) (dWidthF / scale), (int) (dHeightF / scale));
                outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
                // dragSize refers to the same Point passed in as outShadowSize, not a copy.
                dragSize = outShadowSize;
            }
        }
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        View view = getView();
        if (view instanceof DragImageView) {
            DragImageView imageView = (DragImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // The drawable must be a BitmapDrawable, or this cast throws.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                canvas.drawBitmap(bitmap, null, new Rect(0, 0, dragSize.x, dragSize.y), null);
            }
        }
    }

}
