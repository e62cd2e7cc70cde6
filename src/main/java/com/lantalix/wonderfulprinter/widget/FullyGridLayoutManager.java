/*
 * Sizes a grid RecyclerView to its whole content by measuring every adapter item during onMeasure.
 * Each item is fetched from the recycler, measured with unbounded specs and recycled, with its
 * size written into the shared itemSize array. The first item's size sets the cross-axis extent,
 * and the first item of each line adds to the extent along the orientation. onMeasure must store
 * state before measureItem runs, since measureItem reads it.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    public int[] itemSize = new int[2];
    public RecyclerView.State state;

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        this.state = state;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        // For example, a vertical grid with span 3 and seven items each 100 tall has lines
        // starting at indices 0, 3 and 6, giving a height of 300. Only each line's first item adds
        // to that total.
        for (int i = 0; i < count; i++) {
            measureItem(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    itemSize);
            if (this.getOrientation() == RecyclerView.HORIZONTAL) {
                if (i % span == 0) {
                    width += itemSize[0];
                }
                if (i == 0) {
                    height = itemSize[1];
                }
            } else {
                if (i % span == 0) {
                    height += itemSize[1];
                }
                if (i == 0) {
                    width = itemSize[0];
                }
            }
        }

        // EXACTLY keeps the spec size. AT_MOST and UNSPECIFIED keep the summed content size
        // without clamping it.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }

    public final void measureItem(RecyclerView.Recycler recycler, int startIndex, int widthSpec, int heightSpec, int[] itemSize) {
        // Indices past the state's item count are skipped, leaving itemSize with the previous
        // item's values.
        if (startIndex >= state.getItemCount()) {
            return;
        }
        try {
            View view = recycler.getViewForPosition(startIndex);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                // Sizes include margins and are returned through the caller's array instead of a
                // return value.
                itemSize[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                itemSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so itemSize keeps whatever it held before.
            e.printStackTrace();
        }
    }
}
