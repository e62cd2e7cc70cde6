/*
 * Reserves space for dividers in a RecyclerView grid and paints them with one drawable.
 * getItemOffsets gives each item a gap to its right and below, dropping the bottom gap for items
 * judged to be in the last row and the right gap for items in the last column. getSpanCount,
 * isLastRow and isLastColumn make that call from the layout manager type, its orientation and the
 * item's adapter position. onDraw then paints a strip under and a strip to the right of each
 * attached child, just outside its margins.
 */
package com.lantalix.wonderfulprinter.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Description: 分割线九宫格
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Supplies every divider; its intrinsic width sets the vertical strips' thickness and the
     * right offset, and its intrinsic height sets the horizontal strips' thickness and the bottom
     * offset.
     */
    public Drawable divider;

    /**
     * 绘制水平分割线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        // Only children currently attached are painted, and each child's RecyclerView.LayoutParams
        // supplies the margins that place the strip.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child
                            .getLayoutParams();
            // The strip spans the child plus its side margins and runs one divider width further
            // right, so it also fills the corner where it meets the strip from drawHorizontal.
            final int left = child.getLeft() - params.leftMargin;
            final int right =
                    child.getRight() + params.rightMargin
                            + divider.getIntrinsicWidth();
            // Starts just below the bottom margin, inside the gap reserved by getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 绘制竖直分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child
                            .getLayoutParams();
            // Covers the child's height plus its top and bottom margins; it is not lengthened,
            // since the horizontal strip already fills the corner.
            final int top = child.getTop() - params.topMargin;
            final int bottom =
                    child.getBottom() + params.bottomMargin;
            // Starts just past the right margin and is exactly one divider width wide.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 得到 girdLayoutManager 的列数
     */
    public final int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // With a layout manager of neither grid type the result stays -1; isLastRow and
        // isLastColumn then return false, so every item gets both offsets.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();// 列数
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();// 列数
        }
        return spanCount;
    }

    /**
     * 设置item的偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        // Counts all adapter items, not just attached children, so the last row is found from the
        // full data set.
        int childCount = parent.getAdapter().getItemCount();

        // The last-row test is checked first: in a 3-span grid of 7 items, position 6 gets only a
        // right offset, position 2 (last column) only a bottom offset, and position 4 both.
        if (isLastRow(parent, itemPosition, spanCount, childCount))// 如果是最后一行，则不需要绘制底部
        {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, itemPosition, spanCount,
                childCount))// 如果是最后一列，则不需要绘制右边
        {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(),
                    divider.getIntrinsicHeight());
        }
    }

    /**
     * 判断item位置是不是最后一列
     */
    public final boolean isLastColumn(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Positions are grouped by spanCount in order, so with 3 spans positions 2, 5 and 8
            // end a row; item span sizes are not consulted.
            if ((itemPosition + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Vertical staggered grids reuse the plain-grid rule, where every spanCount-th
            // position ends a row.
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((itemPosition + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
                {
                    return true;
                }
            } else {
                // In horizontal staggered grids rows and columns swap roles. Items in the last
                // group of up to spanCount count as the last column.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                // For 10 items and 4 spans, 10 % 4 = 2 is removed, leaving 8, so positions 8 and 9
                // count as the last column.
                if (itemPosition >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    /**
     * 判断item位置是不是最后一行
     */
    public final boolean isLastRow(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // This is the start of the last row. For example, 7 items with 3 spans gives
            // 7 - 1 = 6, so only position 6 qualifies.
            childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
            if (itemPosition >= childCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Same cutoff as the plain grid: for 9 items and 3 spans nothing is left over, so
                // a full span of 3 is removed and positions 6 to 8 qualify.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                // 如果是最后一行，则不需要绘制底部
                if (itemPosition >= childCount)
                    return true;
            } else
            // StaggeredGridLayoutManager 且横向滚动
            {
                // 如果是最后一行，则不需要绘制底部
                if ((itemPosition + 1) % spanCount == 0) {
                    // With 3 spans this matches positions 2, 5, 8 and so on, each the last slot of
                    // its group in the horizontal layout.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 调用drawVertical和drawHorizontal方法
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 绘制水平分割线
        drawVertical(c, parent);
        // 绘制竖直分割线
        drawHorizontal(c, parent);
    }
}
