/*
 * Draws a green rounded bar whose ends are semicircles of the view height. The bar is centered or
 * pinned to one side by location and stretched by rectWidth.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class IndicatorView extends View {
    public static final String TAG = IndicatorView.class.getSimpleName();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();
    public int location = 0;
    public float rectWidth;

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#5BB43B"));
    }

    public IndicatorView(Context context) {
        this(context, (AttributeSet) null);
    }


    /**
     * Location 0 centers the bar and grows it by rectWidth on both sides. Location 1 pins it to
     * the right edge and 2 to the left, each growing it by rectWidth once. Example: width 100,
     * height 10 and rectWidth 5 at location 0 give left 40 and right 60. Any other location draws
     * the previous bounds, which start empty.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (location) {
            case 0:
                rect.left = (getWidth() / 2) - (getHeight() / 2) - rectWidth;
                rect.right = getWidth() / 2 + (getHeight() / 2) + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 1:
                rect.left = (getWidth() - getHeight()) - rectWidth;
                rect.right = getWidth();
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 2:
                rect.left = 0;
                rect.right = getHeight() + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
        }
        canvas.drawRoundRect(rect, (getHeight() / 2), (getHeight() / 2), paint);
    }

    public IndicatorView(Context context, int location) {
        this(context);
        this.location = location;
    }

    public int getLocation() {
        return location;
    }

    /**
     * Unlike setRectWidth, this does not invalidate, so a location change shows only at the next
     * redraw.
     */
    public void setLocation(int location) {
        this.location = location;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }
}
