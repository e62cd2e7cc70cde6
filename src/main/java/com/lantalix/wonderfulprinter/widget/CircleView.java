/*
 * Draws one filled circle of fixed radius at the view's center, coloured from a ColorStateList. It
 * uses the selected-state colour while selected and the list's default colour otherwise. Radius
 * and colours come from layout attributes read in the constructor, and setCircleColor or
 * setSelected triggers a redraw.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lantalix.wonderfulprinter.R;

/**
 * 圆圈
 */
public class CircleView extends View {
    public float radius;//圆半径
    public ColorStateList circleColors;    // 圆的颜色
    public Paint paint = new Paint();

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
        initPaint();
    }

    public final void initPaint() {
        paint.setAntiAlias(true);   // 抗锯齿
        if (circleColors != null) {
            paint.setColor(circleColors.getDefaultColor());    // 设置颜色
        }
    }

    public final void parseAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleView);
        if (ta != null) {
            // Values are read by position from the CircleView styleable. Without attributes the
            // radius stays 0 and no colour list is set.
            radius = ta.getDimension(2, 0);
            circleColors = ta.getColorStateList(1);
            ta.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int[] SELECTED_STATE_SET = {android.R.attr.state_selected};
        // Without a colour, from the layout or setCircleColor, nothing is drawn.
        if (circleColors == null) return;
        int defaultColor = circleColors.getDefaultColor();
        // The fallback of 0 applies only when no item in the list matches the selected state,
        // which gives a transparent circle.
        int pressedColor = circleColors.getColorForState(SELECTED_STATE_SET, 0);
        paint.setColor(isSelected() ? pressedColor : defaultColor);
        // The center uses integer division, so an odd width such as 101 puts the center at 50.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    public void setCircleColor(ColorStateList circleColors) {
        this.circleColors = circleColors;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }
}
