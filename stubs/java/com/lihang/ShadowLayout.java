// Stand-in for ShadowLayout 3.x (com.lihang), not served by any registry: a FrameLayout that
// draws a soft shadow of a rounded rectangle behind its children, on the sides that are shown.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float mShadowLimit;
    private float mCornerRadius;
    private int mShadowColor = 0x2a000000;
    private float mDx;
    private float mDy;
    private boolean leftShow = true, topShow = true, rightShow = true, bottomShow = true;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        mShadowLimit = 5 * d;
        mCornerRadius = 0;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowPaint.setColor(Color.WHITE);
        applyPadding();
    }

    private void applyPadding() {
        int p = (int) (mShadowLimit + Math.max(Math.abs(mDx), Math.abs(mDy)));
        setPadding(leftShow ? p : 0, topShow ? p : 0, rightShow ? p : 0, bottomShow ? p : 0);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mShadowLimit > 0) {
            rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            shadowPaint.setShadowLayer(mShadowLimit, mDx, mDy, mShadowColor);
            canvas.drawRoundRect(rect, mCornerRadius, mCornerRadius, shadowPaint);
        }
        super.dispatchDraw(canvas);
    }

    public void setmShadowLimit(float shadowLimit) {
        mShadowLimit = shadowLimit;
        applyPadding();
    }

    public void setmCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidate();
    }

    public void setmShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        invalidate();
    }

    public void setMDx(float dx) {
        mDx = dx;
        applyPadding();
    }

    public void setMDy(float dy) {
        mDy = dy;
        applyPadding();
    }

    public void setLeftShow(boolean show) {
        leftShow = show;
        applyPadding();
    }

    public void setTopShow(boolean show) {
        topShow = show;
        applyPadding();
    }

    public void setRightShow(boolean show) {
        rightShow = show;
        applyPadding();
    }

    public void setBottomShow(boolean show) {
        bottomShow = show;
        applyPadding();
    }
}
