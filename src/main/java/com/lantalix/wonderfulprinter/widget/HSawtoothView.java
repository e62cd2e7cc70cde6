/*
 * Draws a white zigzag edge with a soft shadow, resting on a solid base strip, across the full
 * view width. Measurement gives the width spec size and a height of teeth, base and top margin;
 * onDraw rebuilds the path from the current width on each pass.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 水平锯齿
 */
public class HSawtoothView extends View {
    public Paint paint = new Paint();
    public Path path = new Path();
    /**
     * These sizes are converted from dp to pixels once, when the view is created.
     */
    public int toothWidth = SizeUtils.dp2px(4.5f);
    public int toothHeight = SizeUtils.dp2px(5.5f);
    public int baseHeight = SizeUtils.dp2px(1.5f);
    public int topMargin = SizeUtils.dp2px(2f);
    public Rect baseRect = new Rect();

    public HSawtoothView(Context context) {
        this(context, null);
    }

    public HSawtoothView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSawtoothView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // A software layer lets the paint's shadow layer be drawn on the path, since hardware
        // rendering skips shadows on shapes on older platform levels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public final int measureHeight(int heightMeasureSpec) {
        // Get the height measurement
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);
        // Height is the teeth, the base strip and the top margin stacked. An exact spec is used
        // as given, an at-most spec caps it, and an unspecified spec leaves it as is.
        int desiredHeight = toothHeight + baseHeight + topMargin;
        if (heightMeasureMode == MeasureSpec.EXACTLY) {
            return heightMeasureSize;
        }
        if (heightMeasureMode == MeasureSpec.AT_MOST) {
            return Math.min(desiredHeight, heightMeasureSize);
        }
        return desiredHeight;
    }

    public final int measureWidth(int widthMeasureSpec) {
        // Get the width measurement
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec);
        // The spec size is used in every mode, so an unspecified spec measures 0 wide.
        return widthMeasureSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.translate(0, topMargin);
        path.reset();
        int width = getWidth();
        // The segment count is width over toothWidth rounded up, then raised to an even number so
        // the last segment ends on the baseline. Example: width 100 and toothWidth 12 give 9, then
        // 10 segments reaching x = 120, past the edge.
        int count = width / toothWidth;
        if (width % toothWidth != 0) {
            count++;
        }
        if (count % 2 != 0) {
            count++;
        }
        // The path starts on the baseline; even segments rise to y 0 and odd ones fall back, and
        // filling closes the shape along the baseline.
        path.moveTo(0, toothHeight);
        int i = 0;
        int y = 0;
        while (i < count) {
            y = (i % 2 == 0) ? 0 : toothHeight;
            path.lineTo(toothWidth * (i + 1), y);
            i++;
        }
        paint.setShadowLayer(SizeUtils.dp2px(2f), 0, 0, 0x16000000);
        canvas.drawPath(path, paint);
        baseRect.set(0, toothHeight, width, toothHeight + baseHeight);
        // The shadow is cleared first, so only the teeth cast one and the base strip is drawn
        // without it.
        paint.clearShadowLayer();
        canvas.drawRect(baseRect, paint);
    }
}
