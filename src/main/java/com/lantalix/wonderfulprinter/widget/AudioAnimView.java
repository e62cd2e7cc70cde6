/*
 * Draws an animated audio-level indicator of barCount vertical bars whose heights are
 * re-randomised on every draw. Attaching to a window posts the view itself as a Runnable with a
 * 700 ms first delay. Each run invalidates and reposts after 100 ms, about ten redraws a second,
 * until detaching removes the pending callback. Measuring falls back to 65 px when the parent does
 * not fix the size, and onSizeChanged caches the width and height that onDraw uses.
 */
package com.lantalix.wonderfulprinter.widget;

import android.animation.FloatEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Random;

public class AudioAnimView extends View implements Runnable {
    public Paint paint;
    public FloatEvaluator evaluator;
    public int barCount = 3, width, height, barColor = Color.WHITE;
    public float strokeWidth = SizeUtils.dp2px(3.0f);

    public AudioAnimView(Context context) {
        this(context, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleUpdate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelUpdate();
    }


    public final int measureSize(int spec) {
        int mode = MeasureSpec.getMode(spec);
        int s = MeasureSpec.getSize(spec);
        int specSize;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                specSize = s;
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST caps the 65 px default at the parent's limit; UNSPECIFIED takes 65
                // outright.
                specSize = Math.min(65, s);/*provide default*/
                break;
            default:
                specSize = 65;/* default */
                break;
        }
        return specSize;
    }

    public final void initPaint(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        paint = new Paint();
        paint.setColor(barColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setAntiAlias(true);

        evaluator = new FloatEvaluator();


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // gap is the horizontal step between bars: with width 90, barCount 3 and a 9 px stroke (3
        // dp at density 3), gap is 90 / 3 - 9 = 21.
        float maxAmplitude = height - getPaddingBottom() - getPaddingTop(),
                gap = width * 1f / barCount - strokeWidth,
                y = getPaddingBottom();
        float currentScale, currentHeight;
        // The canvas is turned 180 degrees about the centre, so lines drawn from y = bottom
        // padding to currentHeight rise from the bottom edge on screen.
        canvas.rotate(180, width / 2f, height / 2f);
        canvas.save();
        for (int i = 1; i <= barCount; i++) {
            currentScale = randomScale(1f);
            // FloatEvaluator maps the random scale in [0, 1) linearly onto 0.3..0.9, so each bar
            // spans 30% to 90% of the padded height; a scale of 0.5 gives 0.6 of maxAmplitude.
            currentHeight = evaluator.evaluate(currentScale, 0.3f, 0.9f) * maxAmplitude;
            if (i == 1) {
                canvas.drawLine(gap, y, gap, currentHeight, paint);
            } else {
                // translate accumulates between iterations, so bar i ends up at x = i * gap in the
                // rotated canvas.
                canvas.translate(gap, 0);
                canvas.drawLine(gap, y, gap, currentHeight, paint);
            }
        }
        canvas.restore();

    }

    public AudioAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = measureSize(widthMeasureSpec);
        int h = measureSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public static Random random = new Random();

    public static float randomScale(float max) {
        return random.nextFloat() * max;
    }

    public void scheduleUpdate() {
        postDelayed(this, 700);
    }

    @Override
    public void run() {
        invalidate();
        postDelayed(this, 100);
    }

    public final void cancelUpdate() {
        removeCallbacks(this);
    }
}
