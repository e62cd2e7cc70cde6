/*
 * Container that takes every down, move and up event at dispatch and turns each gesture into at
 * most one left or right swipe callback, or a tap on release. Both callbacks receive targetView,
 * not the view that was touched. hasMoved, startX and startY carry state across the events of one
 * gesture. Because those three actions return true without calling super, child views never
 * receive them. Callbacks fire only when both the listener and targetView are set. tapListener has
 * no setter here and is assigned through its public field.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayouFlingView extends LinearLayout {
    public boolean hasMoved = false;
    public int startX;
    public int startY;
    public View targetView = null;
    public OnTapListener tapListener = null;
    public OnFlingListener flingListener = null;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates keep the offset unaffected by where the view sits or scrolls.
            int rawX = (int) ev.getRawX();
            int rawY = (int) ev.getRawY();
            hasMoved = false;
            startX = rawX;
            startY = rawY;
            // Consuming the down event makes the following move and up events of the gesture come
            // here.
            return true;
        }
        if (ev != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            int moveX = (int) ev.getRawX();
            ev.getRawY();
            // Past 10 px either way, a swipe fires once per gesture.
            if (!hasMoved && moveX - startX < -10) {
                if (flingListener != null && targetView != null) {
                    flingListener.onSwipeLeft(targetView);
                }
                // hasMoved is set even without a listener, so the later up event still skips the
                // tap.
                hasMoved = true;
            } else if (!hasMoved && moveX - startX > 10) {
                if (flingListener != null && targetView != null) {
                    flingListener.onSwipeRight(targetView);
                }
                hasMoved = true;
            }
            return true;
        }
        if (ev != null && ev.getAction() == MotionEvent.ACTION_UP) {
            // A tap is reported only if no swipe fired earlier in the same gesture.
            if (!hasMoved && tapListener != null && targetView != null) {
                tapListener.onTap(targetView);
            }
            return true;
        }
        // Any other action, such as cancel, falls through to the normal layout dispatch.
        return super.dispatchTouchEvent(ev);
    }

    public LinearLayouFlingView(Context context) {
        super(context);
    }


    public LinearLayouFlingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public LinearLayouFlingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoveListener(OnFlingListener onFlingListener) {
        this.flingListener = onFlingListener;
    }

    public interface OnTapListener {
        void onTap(View view);
    }

    public interface OnFlingListener {
        void onSwipeLeft(View view);

        void onSwipeRight(View view);
    }
}
