/*
 * Turns vertical drags and flings into a stream of scroll deltas for a ScrollCallback. Drags
 * report finger movement directly from handleTouchEvent. Flings and startScroll run a Scroller
 * that scrollHandler steps message by message, reporting the change since the previous step. A
 * MSG_FLING run ends in onFlingComplete and then a MSG_STOP run, which calls onScrollFinished. The
 * scrolling flag limits onScrollStart and onScrollFinished to one call each per session.
 * scrollHandler uses the no-argument Handler constructor, so it binds to the looper of the thread
 * that creates this object.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 滑动的控制器
 */
public class FlingScroller {
    public Context context;
    public GestureDetector gestureDetector;
    public Scroller scroller;
    /**
     * Holds the Scroller's previous Y, so each handler step reports only the difference since the
     * last step.
     */
    public int lastScrollY;
    public boolean scrolling;
    public float lastTouchY;
    public ScrollCallback listener;
    /**
     * The two message types run the same stepping and differ only in what happens once the
     * Scroller finishes.
     */
    public final int MSG_FLING = 0;
    public final int MSG_STOP = 1;

    public FlingScroller(Context context, ScrollCallback scrollCallback) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        listener = scrollCallback;
        this.context = context;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Stops any running scroll and pending steps, so a new drag starts from rest.
                scroller.forceFinished(true);
                cancelMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is truncated to an int, and lastTouchY is then set to the raw Y. A
                // move from 100.0 to 112.6 reports 12, and the next move is measured from 112.6.
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    beginScrolling();
                    listener.onScrollBy(delta);
                    lastTouchY = event.getY();
                }
                break;
        }
        // If the detector does not handle the up event as a fling, the drag ends here. A fling
        // instead starts the Scroller through onFling.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            onScrollEnd();
        }
        return true;
    }

    /**
     * 开始滑动
     *
     * @param dy 滑动的距离
     * @param time 滑动的时间
     */
    public void startScroll(int dy, int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        // A time of 0 falls back to 400 ms. Handler deltas are lastScrollY minus currY, so
        // startScroll(100, 0) reports deltas that sum to -100.
        scroller.startScroll(0, 0, 0, dy, time != 0 ? time : 400);
        postMessage(MSG_FLING);
        beginScrolling();
    }

    /**
     * 设置拖动的效果
     *
     * @param interpolator 效果
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        // The old Scroller's position and run are discarded; only the new interpolator carries
        // forward.
        scroller = new Scroller(context, interpolator);
    }

    /**
     * 发送消息
     */
    public final void postMessage(int msgFling) {
        cancelMessages();
        scrollHandler.sendEmptyMessage(msgFling);
    }

    /**
     * 取消消息
     */
    public final void cancelMessages() {
        scrollHandler.removeMessages(MSG_FLING);
        scrollHandler.removeMessages(MSG_STOP);
    }

    /**
     * 滑动完成后执行的相关逻辑
     */
    public final void onScrollEnd() {
        listener.onFlingComplete();
        postMessage(MSG_STOP);
    }

    /**
     * 开始滑动
     */
    public final void beginScrolling() {
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStart();
        }
    }


    /**
     * 结束滑动
     */
    public void finishScrolling() {
        if (scrolling) {
            listener.onScrollFinished();
            scrolling = false;
        }
    }

    public void abortScroll() {
        scroller.forceFinished(true);
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 触摸拖动
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // fling 快速滑动
            lastScrollY = 0;
            // Velocity is negated and the handler reports lastScrollY minus currY, so fling deltas
            // share the sign of a drag. A fling upward at -3000 px/s makes currY grow and gives
            // negative deltas, like an upward drag.
            scroller.fling(0, lastScrollY, 0, (int) -velocityY,
                    0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            postMessage(MSG_FLING);
            return true;
        }
    };

    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Advances the Scroller to the current time before its position is read.
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                listener.onScrollBy(delta);
            }
            // Within one pixel of the end, the Scroller is forced finished so the run stops there.
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                currY = scroller.getFinalY();
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                // Resends the same message type with no delay, so steps run as fast as the looper
                // delivers them.
                scrollHandler.sendEmptyMessage(msg.what);
            } else if (msg.what == MSG_FLING) {
                onScrollEnd();
            } else {
                finishScrolling();
            }
        }
    };

    public interface ScrollCallback {

        void onScrollBy(int deltaY);

        void onFlingComplete();

        void onScrollStart();

        void onScrollFinished();
    }

}
