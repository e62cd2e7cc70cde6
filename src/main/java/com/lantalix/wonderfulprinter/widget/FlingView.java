/*
 * A RelativeLayout that takes every down, move and up event itself in dispatchTouchEvent, so its
 * children never get them. It turns each gesture into at most one swipe callback or one click,
 * both reported with targetView. The gesture state sits in downX and moved, and a swipe needs more
 * than 10 px of sideways travel.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 感知左右滑动与点击的布局
 */
public class FlingView extends RelativeLayout {

    /**
     * Raw screen coordinates of ACTION_DOWN, so the offset is not affected by the layout's own
     * position.
     */
    public int downX;

    public int downY;

    public boolean moved = false;

    public interface FlingMoveListener {

        void onSwipeLeft(View view);

        void onSwipeRight(View view);

    }

    public interface FlingClickListener {

        void onClick(View view);

    }

    /**
     * Set directly, as are clickListener and moveListener; without it neither callback fires.
     */
    public View targetView = null;

    public FlingClickListener clickListener = null;

    public FlingMoveListener moveListener = null;

    public FlingView(Context context) {
        super(context);
    }

    public FlingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoveListener(FlingMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning true on down keeps the rest of the gesture coming here instead of going to
        // children.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            moved = false;
            downX = x;
            downY = y;
            return true;
        }

        // A horizontal move past 10 px either way marks moved, suppresses the click and fires a
        // swipe once per gesture.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            int x = (int) ev.getRawX();
            ev.getRawY();
            // x is now the sideways offset from the down point; e.g. down at 200 and now at 185
            // gives −15, a left swipe.
            x -= downX;
            if (!moved && x < -10) {
                if (moveListener != null && targetView != null) {
                    moveListener.onSwipeLeft(targetView);
                }
            } else if (!moved && x > 10) {
                if (moveListener != null && targetView != null) {
                    moveListener.onSwipeRight(targetView);
                }
            }

            moved = moved || x < -10 || x > 10;
            return true;
        }

        if (ev != null && ev.getAction() == MotionEvent.ACTION_UP) {

            // A click fires only if the finger never moved more than 10 px sideways, so offsets of
            // exactly ±10 still count as a click.
            if (!moved) {
                if (clickListener != null && targetView != null) {
                    clickListener.onClick(targetView);
                }
            }
            return true;
        }

        // Other actions, such as cancel or extra pointers, go to the normal dispatch and leave
        // moved as it is.
        return super.dispatchTouchEvent(ev);
    }
}
