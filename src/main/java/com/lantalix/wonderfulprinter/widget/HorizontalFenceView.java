/*
 * Draws full-width horizontal lines at positions given as fractions of the view height, all in one
 * color chosen by the caller.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

public class HorizontalFenceView extends View {

    /**
     * Fractions of the height: 0.25 in a 200-pixel view puts a line at y 50. An empty array draws
     * nothing.
     */
    public float[] lines = new float[]{};
    public Paint linePaint = null;

    public HorizontalFenceView(Context context) {
        this(context,null);
    }

    public HorizontalFenceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HorizontalFenceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint(){
        linePaint = new Paint();
        linePaint.setStrokeWidth(SizeUtils.dp2px(2f));
        linePaint.setColor(Color.BLACK);
    }

    public float[] getLines() {
        return lines;
    }

    /**
     * This also resets the color to black.
     */
    public void setLines(float[] lines) {
        setLinesAndColor(lines, Color.BLACK);
    }

    /**
     * The array itself is kept, so later changes to it appear at the next redraw; invalidate
     * requests one now.
     */
    public void setLinesAndColor(float[] lines, int colorRGB) {
        this.lines = lines;
        linePaint.setColor(colorRGB);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for(float line : lines){
            canvas.drawLine(0, (int)(getHeight() * line), getWidth(), (int)(getHeight() * line), linePaint);
        }
    }


}
