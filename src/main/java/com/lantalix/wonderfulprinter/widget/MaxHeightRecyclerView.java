/*
 * Recycler view whose height is capped at maxHeight pixels whenever that value is positive. The
 * cap can come from an XML attribute, a constructor argument, or setMaxHeight as a fraction of
 * screen height. The cap is applied in onMeasure, so a new value takes effect on the next measure
 * pass.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.FloatRange;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 限制最大高度的 {@link RecyclerView}
 *
 */

public class MaxHeightRecyclerView extends RecyclerView {

    /** 最大高度 */
    public int maxHeight ;


    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, int maxHeight) {
        super(context);
        // maxHeight here is in pixels.
        this.maxHeight = maxHeight;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.lantalix.wonderfulprinter.R.styleable.MaxHeightRecyclerView);
        // Index 0 of the styleable. When the attribute is absent, the current field value (0 after
        // XML construction) is kept. match_parent or wrap_content give negative values, which
        // leave the view uncapped.
        maxHeight = a.getLayoutDimension(0, maxHeight);
        a.recycle();
    }



    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Zero or negative means no cap, and the parent's spec is used unchanged.
        if (maxHeight > 0) {
            // The parent's height spec is replaced entirely, and AT_MOST still lets a short list
            // shrink: with a cap of 800 and content of 500, the height is 500.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }


    public void setMaxHeight(@FloatRange(from = 0, to = 1) float percent) {
        // The cap is ScreenUtils.getScreenHeight() times percent, e.g. 2000 × 0.4 = 800. invalidate only redraws; the
        // new cap applies at the next measure.
        this.maxHeight = (int) (ScreenUtils.getScreenHeight() * percent);
        invalidate();
    }

}
