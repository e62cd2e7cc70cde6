/*
 * Scroll view that lets the content be pulled past its top or bottom edge and springs back on
 * release. Touch moves at an edge shift the whole view through translationY instead of scrolling.
 * Lifting or cancelling starts a spring animation that brings the translation back to 0.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

public class SpringScrollView extends NestedScrollView {

    /**
     * Raw screen Y where the current edge pull started. A value of 0 means no pull is in progress,
     * and it is reset to 0 on release or when the pull reverses.
     */
    public Float dragStartY = 0f;

    /**
     * Animates TRANSLATION_Y toward a final position of 0.
     */
    public SpringAnimation springAnimation = new SpringAnimation(this, DynamicAnimation.TRANSLATION_Y, 0);

    public SpringScrollView(@NonNull Context context) {
        this(context, null);
    }

    public SpringScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSpring();
    }

    public void initSpring() {
        springAnimation.getSpring().setStiffness(SPRING_STIFFNESS);
        springAnimation.getSpring().setDampingRatio(SPRING_DAMPING_RATE);
    }

    private final static float SPRING_STIFFNESS = 800f;
    /**
     * A damping ratio below 1 lets the view overshoot and bounce before settling at 0.
     */
    private final static float SPRING_DAMPING_RATE = 0.5f;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (getScrollY() <= 0) {
                    if (dragStartY == 0f) {
                        dragStartY = ev.getRawY();
                    }
                    if (ev.getRawY() - dragStartY >= 0) {
                        // The view moves a third of the finger distance. A start at raw Y 500 with
                        // the finger at 590 gives a translation of 30.
                        setTranslationY((ev.getRawY() - dragStartY) / 3);
                        // Consuming the move keeps the superclass from scrolling the content
                        // during the pull.
                        return true;
                    } else {
                        // Moving above the start point ends the pull, resets the translation and
                        // hands the event back to normal scrolling.
                        dragStartY = 0f;
                        springAnimation.cancel();
                        setTranslationY(0);
                        return super.onTouchEvent(ev);
                    }
                } else if (getScrollY() + getHeight() >= getChildAt(0).getMeasuredHeight()) {
                    if (dragStartY == 0f) {
                        dragStartY = ev.getRawY();
                    }
                    if (ev.getRawY() - dragStartY <= 0) {
                        setTranslationY((ev.getRawY() - dragStartY) / 3);
                        return true;
                    } else {
                        dragStartY = 0f;
                        springAnimation.cancel();
                        setTranslationY(0);
                    }
                }
                return super.onTouchEvent(ev);
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (getTranslationY() != 0) {
                    // The spring only runs if the view was moved. The drag start is cleared in
                    // both cases so the next pull records a fresh one.
                    springAnimation.start();
                }
                dragStartY = 0f;
                return super.onTouchEvent(ev);
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
