/*
 * Draws a filled circle and, while selected, two stroked rings around it. Sizes and colours come
 * from layout attributes, read once in the constructor before the paint is set up. onDraw switches
 * the single shared paint between fill and stroke on every pass, and both setCircleColor and
 * setSelected trigger a redraw.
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

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.wonderfulprinter.R;

/**
 * 圆环
 */
public class CircleRingView extends View {
    /**
     * onDraw uses this as the radius of the filled circle, in pixels.
     */
    public float ringWidth;//圆环半径
    public int circleColor;    // 圆环中的实心区域颜色
    public int ringColor;  // 圆环颜色
    public int borderColor;//容器的颜色
    public Paint paint = new Paint();

    public CircleRingView(Context context) {
        this(context, null);
    }

    public CircleRingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
        initPaint();
    }

    public final void initPaint() {
        paint.setAntiAlias(true);   // 抗锯齿
        paint.setColor(circleColor);    // 设置颜色
    }

    public final void parseAttributes(AttributeSet attrs) {
        // Without attributes every field keeps its Java default: ringWidth is 0 and every colour
        // is 0, which is transparent, so nothing visible is drawn.
        if (attrs == null) {
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleView);
        if (ta != null) {
            // Values are read by position from the CircleView styleable, the same array CircleView
            // uses. The fallback values apply when an attribute is absent.
            ringWidth = ta.getDimension(2, 0);
            circleColor = ta.getColor(1, Color.parseColor("#FF000000"));
            ringColor = ta.getColor(0, Color.parseColor("#FF5BB43B"));
            borderColor = ta.getColor(3, Color.parseColor("#FFD8D8D8"));
            ta.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        int radius = (int) (ringWidth);

        int borderWidth = SizeUtils.dp2px(4.0F);
        if (isSelected()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circleColor);
            canvas.drawCircle(x, y, radius, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            // A stroke is centered on its circle, so the border drawn at radius + borderWidth/2
            // covers the band from radius to radius + borderWidth. At 2 px per dp with radius 20,
            // borderWidth is 8 and the band runs from 20 to 28.
            canvas.drawCircle(x, y, radius + borderWidth / 2, paint);

            paint.setColor(ringColor);
            paint.setStrokeWidth(SizeUtils.dp2px(2.0F));
            // The 2dp ring sits at radius + borderWidth, which is 28 in that example. Its 4 px
            // stroke spans 26 to 30, overlapping the border's outer edge.
            canvas.drawCircle(x, y, radius + borderWidth, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circleColor);
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }
}
