/*
 * A ScrollView whose height is capped at maxHeight. Every measure pass replaces the parent's
 * height spec with an AT_MOST spec of maxHeight. The cap is set from a styled attribute as a
 * fraction of screen height, or in pixels through setMaxHeight.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lantalix.wonderfulprinter.R;

public class LantalixMaxScrollVuew extends ScrollView {
    public int maxHeight;

    public LantalixMaxScrollVuew(Context context) {
        this(context, null);
    }

    public LantalixMaxScrollVuew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LantalixMaxScrollVuew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LantalixMaxScrollVuew);
        float maxHeightPercent = attributes.getFloat(0, 1);
        // The attribute at index 0 is a fraction of ScreenUtils.getScreenHeight(), and it defaults to 1. For example,
        // 0.5 with 2000 gives 1000.
        maxHeight = (int) (maxHeightPercent * ScreenUtils.getScreenHeight());
        // The TypedArray must be recycled once the attribute has been read.
        attributes.recycle();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // The new cap takes effect on the next measure pass, which requestLayout schedules.
        requestLayout();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is discarded, so the view may exceed a smaller parent limit, up
        // to maxHeight.
        heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
