package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager that pages only in code unless setScroll(true) lets the user swipe.
 */
public class NoScrollViewPager extends ViewPagerSlide {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
