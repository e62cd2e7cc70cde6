package com.lantalix.wonderfulprinter.activity;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen the user can leave with a swipe that starts at one edge (setSlideBackDirection): a
 * swipe over a third of the width calls slideBackSuccess(). No direction set, no gesture.
 */
public abstract class SlideBackActivity extends AppCompatActivity {
    public static final int NONE = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    private static final float EDGE_FRACTION = 0.1f;
    private static final float SUCCESS_FRACTION = 0.33f;

    private int slideBackDirection = NONE;
    private float downX = -1f;

    public void setSlideBackDirection(int direction) {
        slideBackDirection = direction;
    }

    public void slideBackSuccess() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slideBackDirection != NONE) {
            float width = getWindow().getDecorView().getWidth();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    boolean fromLeft = slideBackDirection == LEFT && ev.getX() <= width * EDGE_FRACTION;
                    boolean fromRight = slideBackDirection == RIGHT && ev.getX() >= width * (1 - EDGE_FRACTION);
                    downX = (fromLeft || fromRight) ? ev.getX() : -1f;
                    break;
                case MotionEvent.ACTION_UP:
                    if (downX >= 0) {
                        float distance = slideBackDirection == LEFT ? ev.getX() - downX : downX - ev.getX();
                        downX = -1f;
                        if (distance >= width * SUCCESS_FRACTION) {
                            slideBackSuccess();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    downX = -1f;
                    break;
                default:
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
