/*
 * Draws a white upper half-ellipse sized to the view and shifted down by three-eighths of its
 * height, then overlays one 10 px main-colour stroke over the current segment. The half arc is
 * split into count segments of angle degrees each, and curPosition picks the highlighted one.
 * setCount and setCurPosition keep curPosition within 0..count-1.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class ArcImageView extends View {
    public Paint paint;
    public Path path;
    public int count = 6;
    public int curPosition = 0;
    public int angle = 180;

    public ArcImageView(Context context) {
        super(context);
        paint = new Paint();
        path = new Path();
        angle = (180 / count);
    }

    public void setScale(float scale) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setColor(Color.WHITE);
        paintBg.setStyle(Paint.Style.FILL);
        RectF oval = new RectF(0, 0, getWidth(), getHeight());
        oval.offset(0, getHeight() * 3 / 8);
        canvas.drawArc(oval, 180, 180, false, paintBg);

        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setColor(getResources().getColor(R.color.main_color));
        paintBg.setStrokeWidth(10);
        // Each segment starts at 180 plus angle times curPosition. With count 6, angle is 30, so
        // position 2 strokes from 240 to 270 degrees. Integer division means count 7 gives
        // 25-degree segments, which together span 175 degrees.
        canvas.drawArc(oval, 180 + angle * curPosition, angle, false, paintBg);
    }

    /**
     * 设置圆弧的分段数量
     */
    public void setCount(int c) {
        count = c;
        // A count of zero is raised to one so that 180 / count cannot divide by zero.
        if (count == 0) {
            count = 1;
        }
        angle = (180 / count);
        if (curPosition >= count) {
            curPosition = count - 1;
        }
    }


    public void setCurPosition(int position) {
        if (position >= 0 && position < count) {
            curPosition = position;
        }

    }


    public ArcImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        path = new Path();
        angle = (180 / count);
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        path = new Path();
        angle = (180 / count);
    }


}
