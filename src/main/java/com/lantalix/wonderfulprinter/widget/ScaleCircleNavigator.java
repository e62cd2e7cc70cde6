package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of circles, one per page, for a MagicIndicator: the selected page's circle is drawn larger
 * and in the selected colour; while the pager scrolls the two circles involved grow and shrink.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int circleCount;
    private int normalCircleColor;
    private int selectedCircleColor;
    private int selected;
    private int scrolledPosition;
    private float scrolledOffset;

    public ScaleCircleNavigator(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    /** How far circle i is selected, from 0 (not) to 1 (fully), following the scroll. */
    private float selectedFraction(int i) {
        if (i == scrolledPosition) {
            return 1 - scrolledOffset;
        }
        return i == scrolledPosition + 1 ? scrolledOffset : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float minRadius = 3 * density;
        float maxRadius = 4 * density;
        float spacing = 8 * density;
        float step = 2 * maxRadius + spacing;
        float start = (getWidth() - (circleCount * step - spacing)) / 2 + maxRadius;
        for (int i = 0; i < circleCount; i++) {
            float fraction = selectedFraction(i);
            paint.setColor(fraction >= 0.5f ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(start + i * step, getHeight() / 2f, minRadius + (maxRadius - minRadius) * fraction, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrolledPosition = position;
        scrolledOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        scrolledPosition = position;
        scrolledOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
