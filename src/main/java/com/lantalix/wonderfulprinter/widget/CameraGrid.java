/*
 * Draws a rule-of-thirds grid when showGrid is set: two vertical and two horizontal lines at one
 * and two thirds of the view's size, in translucent white. Each draw also stores height minus
 * width in topWidth when the view is taller than wide. topWidth is 0 until then and keeps its last
 * value if the view later turns wide.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 相机九宫格
 */

public class CameraGrid extends View {
    public Paint gridPaint;
    public int topWidth = 0;
    public boolean showGrid = true;

    public CameraGrid(Context context) {
        this(context, null);
    }

    public CameraGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        gridPaint = new Paint();
        gridPaint.setColor(Color.WHITE);
        // Set after setColor, because setColor also replaces the alpha. 120 of 255 gives roughly
        // half opacity.
        gridPaint.setAlpha(120);
        gridPaint.setStrokeWidth(1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width < height) {
            // Example: a 1080x1920 view stores 840.
            this.topWidth = height - width;
        }
        if (showGrid) {
            //竖线
            canvas.drawLine(width / 3, 0, width / 3, height, gridPaint);
            canvas.drawLine(width * 2 / 3, 0, width * 2 / 3, height, gridPaint);
            //横线
            canvas.drawLine(0, height / 3, width, height / 3, gridPaint);
            canvas.drawLine(0, height * 2 / 3, width, height * 2 / 3, gridPaint);
        }
    }

    public int getTopWidth() {
        return topWidth;
    }

    public void setShowGrid(boolean showGrid) {
        // Does not invalidate, so the change appears only at the next redraw.
        this.showGrid = showGrid;
    }
}
