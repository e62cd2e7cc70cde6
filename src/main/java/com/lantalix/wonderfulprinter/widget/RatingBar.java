package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars; a tap on star i selects stars 0..i and tells the listener (star count as
 * float, index of the tapped star).
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public interface OnStarChangeListener {
        void onStarChange(float mark, int position);
    }

    private OnStarChangeListener onStarChangeListener;
    private int selectedNumber;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            StateListDrawable starDrawable = new StateListDrawable();
            starDrawable.addState(new int[]{android.R.attr.state_selected},
                    context.getResources().getDrawable(android.R.drawable.star_big_on));
            starDrawable.addState(new int[]{},
                    context.getResources().getDrawable(android.R.drawable.star_big_off));
            star.setImageDrawable(starDrawable);
            final int position = i;
            star.setOnClickListener(v -> {
                setSelectedNumber(position + 1);
                if (onStarChangeListener != null) {
                    onStarChangeListener.onStarChange(position + 1, position);
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Shows the first number stars as selected (0 for none). */
    public void setSelectedNumber(int number) {
        selectedNumber = number;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i < number);
        }
    }

    public int getSelectedNumber() {
        return selectedNumber;
    }

    /** Space in pixels before the first star. */
    public void setStartDistance(int distance) {
        setPaddingRelative(distance, getPaddingTop(), getPaddingEnd(), getPaddingBottom());
    }

    public void setmOnStarChangeListener(OnStarChangeListener listener) {
        onStarChangeListener = listener;
    }
}
