/*
 * Draws its image clipped to the largest circle that fits the view, centered on it. The circle
 * path is built on the first draw and dropped whenever the size changes, so the next onDraw
 * rebuilds it for the new bounds. The transparent background leaves the corners outside the circle
 * empty.
 */
package com.lantalix.wonderfulprinter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像框
 */
@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {
    public Paint paint = null;
    public PaintFlagsDrawFilter drawFilter = null; //canvas的画笔过滤
    public Path circlePath = null;

    public CircleImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        //初始化白笔
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);

        // 设置画笔的  位图过滤 和 抗锯齿
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is only cleared here because onDraw recreates it from the current width and
        // height.
        circlePath = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        //设置 需要显示的图形的宽和高 是以控件本身的宽和高为基准的
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        if(circlePath == null){
            circlePath = new Path();
            // The radius is half the shorter side. A 120x80 view gives center (60, 40) and radius
            // 40, so the circle touches only the top and bottom edges.
            circlePath.addCircle(viewWidth / 2f, viewHeight / 2f, Math.min(viewWidth / 2f, viewHeight / 2f), Path.Direction.CCW);
            circlePath.close();
        }

        // Saving first lets restoreToCount undo the clip, so later drawing on this canvas is not
        // confined to the circle.
        int saved = canvas.save();

        //设置 Canvas 画笔 的位图过滤
        canvas.setDrawFilter(drawFilter);
        //裁剪为圆形区域
        canvas.clipPath(circlePath, Region.Op.INTERSECT);
        //把原图画上去
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
