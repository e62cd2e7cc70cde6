/*
 * Fills its height with full-width horizontal lines, 1 dp thick in the main color, spaced
 * lineSpacing pixels apart from the top edge down.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;

public class SplitVerticalView extends View {

    public Paint linePaint;

    /**
     * Distance in pixels between lines. It starts at 0, which draws nothing, so it has to be set
     * before any line appears.
     */
    public float lineSpacing;

    public SplitVerticalView(Context context) {
        this(context, null);
    }

    public SplitVerticalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplitVerticalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        linePaint = new Paint();
        linePaint.setStrokeWidth(SizeUtils.dp2px(1f));
        linePaint.setColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void onDraw(Canvas canvas) {
        int height = getHeight();
        if (lineSpacing == 0) return;
        // Example: height 100 and spacing 30 give lineCount 3 and lines at 0, 30, 60 and 90. The
        // remainder of 10 adds a last line at 100, the bottom edge.
        int lineCount = height / (int) lineSpacing;
        int remainder = height % ((int) lineSpacing);
        for (int i = 0; i <= lineCount; ++i) {
            canvas.drawLine(0, i * lineSpacing, getWidth(), i * lineSpacing, linePaint);
        }
        if (remainder > 0) {
            canvas.drawLine(0, remainder + lineCount * lineSpacing, getWidth(), remainder + lineCount * lineSpacing, linePaint);
        }
    }
}
