/*
 * Makes RecyclerView smooth scrolls finish with the target item centred rather than just visible.
 * smoothScrollToPosition builds a CenterSmoothScroller for the requested position, and its
 * calculateDtToFit returns the distance between the container's centre and the view's centre.
 */
package com.lantalix.wonderfulprinter.ui.printpiture.multiple;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 实现 选中的view 居中
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made on every call, and the state argument is never read.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);

    }

    /**
     * 返回使目标 view 的中心与 RecyclerView 的中心对齐所需的偏移量
     */
    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // This is the box centre minus the view centre, and snapPreference is ignored. For
            // example, a box from 0 to 1000 and a view from 100 to 300 give 500 - 200 = 300, which
            // moves the view 300 px toward the end so that its centre lands on 500.
            int y = (boxEnd - boxStart) / 2 + boxStart - (viewStart + (viewEnd - viewStart) / 2);
            return y;
        }
    }
}
