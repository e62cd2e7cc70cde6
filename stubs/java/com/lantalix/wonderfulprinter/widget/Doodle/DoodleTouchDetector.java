// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
// Turns raw touches into drags, pinches and taps for a DoodleOnTouchGestureListener.
package com.lantalix.wonderfulprinter.widget.Doodle;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleTouchDetector;

public class DoodleTouchDetector implements IDoodleTouchDetector {
    private final DoodleOnTouchGestureListener mListener;
    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mScrolling;
    private boolean mScaling;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        mListener = listener;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return mListener.onScale(detector);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mScrolling = false;
                mScaling = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                mScaling = true;
                if (mScrolling) {
                    mListener.onScrollEnd(event);
                    mScrolling = false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mScaling || event.getPointerCount() > 1) return true;
                if (!mScrolling && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) {
                    mScrolling = true;
                    MotionEvent down = MotionEvent.obtain(event);
                    down.setLocation(mDownX, mDownY);
                    mListener.onScrollBegin(down);
                    down.recycle();
                }
                if (mScrolling) mListener.onScroll(event);
                return true;
            case MotionEvent.ACTION_UP:
                if (mScrolling) mListener.onScrollEnd(event);
                else if (!mScaling) mListener.onSingleTapUp(event);
                mScrolling = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mScrolling) mListener.onScrollEnd(event);
                mScrolling = false;
                return true;
            default:
                return true;
        }
    }
}
