/*
 * Draws lineCount vertical white lines spread evenly across the view's width, with an optional
 * translucent dark fill behind them. Both values come from XML attributes: index 0 gives the line
 * count and index 1 the background flag.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lantalix.wonderfulprinter.R;

public class FenceView extends View {

    public Paint linePaint = null;

    public int lineCount;

    public boolean showBackground;

    public FenceView(Context context) {
        this(context, null);
    }

    public FenceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FenceView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The paint is made before setLine, which asks for a redraw.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FenceView);
        try {
            showBackground = a.getBoolean(1, false);
            initPaint();
            setLine(a.getInt(0, 0));
        } finally {
            a.recycle();
        }
    }

    public final void initPaint() {
        linePaint = new Paint();
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        // n lines cut the width into n + 1 equal gaps; e.g. width 300 with 2 lines gives 100, so
        // lines at x = 100 and 200.
        float lineSpaceLen = width / (lineCount + 1.0f);
        // With fewer than one line, nothing is drawn, not even the background.
        if (lineCount < 1) {
            return;
        }

        if (showBackground) {
            // Black at alpha 0x1E, roughly 12% opacity.
            canvas.drawColor(0x1E000000);
        }

        for (int i = 0; i < lineCount; i++) {
            float lx = (i + 1) * lineSpaceLen;
            canvas.drawLine(lx, 0, lx, getHeight(), linePaint);
        }

    }

    /**
     * Any value is stored, and onDraw draws nothing for values below 1.
     */
    public void setLine(int lineCount) {
        this.lineCount = lineCount;
        invalidate();
    }
}
