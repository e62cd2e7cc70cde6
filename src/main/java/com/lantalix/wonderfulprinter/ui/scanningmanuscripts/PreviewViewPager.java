/*
 * A ViewPager whose paging by touch can be switched off. Both touch handlers return false whenever
 * canScroll is false and otherwise defer to ViewPager.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PreviewViewPager extends ViewPager {

    /**
     * Defaults to false, so a new pager ignores swipes until the flag is changed.
     */
    private boolean canScroll;

    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // An IllegalArgumentException from the super handler (a pointer index of a multi-touch
            // gesture) is logged and the event is not taken.
            return canScroll && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Same guard and exception handling as onInterceptTouchEvent.
            return canScroll && super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }

    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = !canScroll;
    }
}
