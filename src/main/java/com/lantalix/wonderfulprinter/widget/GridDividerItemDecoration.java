/*
 * Draws grid dividers for a RecyclerView and reserves matching space around each item.
 * getItemOffsets runs per item: it refreshes spanCount, sizes the item through computeItemWidth,
 * which may overwrite the item's layout width and height, and spreads the leftover horizontal
 * space into per-column left and right offsets. It also adds a top inset on the first row and a
 * bottom gap below each row, optionally skipping the last. onDraw then paints strips into those
 * gaps beneath the items.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    public int dividerSize;
    public Paint dividerPaint;
    public boolean includeEdge;
    /**
     * Refreshed from the layout manager on each getItemOffsets call; computeItemWidth and
     * computeDefaultItemWidth use it, so it is 0 until the first offsets pass.
     */
    public int spanCount = 0;
    public Context context;
    public boolean includeBottom;//是否包含底部线条背景
    public int topInset;//第一行的上边距

    public GridDividerItemDecoration(Context context, int dividerSize, int topInset, boolean includeEdge, boolean includeBottom) {
        this(context, dividerSize, topInset, includeEdge, includeBottom, Color.WHITE);
    }

    public GridDividerItemDecoration(Context context, int dividerSize, int topInset, boolean includeEdge, boolean includeBottom, @ColorInt int dividerColor) {
        this.dividerSize = dividerSize;
        this.includeEdge = includeEdge;
        this.context = context;
        this.includeBottom = includeBottom;
        this.topInset = topInset;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        drawDividers(canvas, parent);
    }

    /**
     * Only children currently attached to parent are painted. For each one, a dividerSize-tall
     * strip is painted below its bottom margin, as wide as the child. A dividerSize-wide strip is
     * painted right of its right margin, running from the child's top to dividerSize past its
     * bottom, so the two strips meet at the lower right corner.
     */
    public final void drawDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            //draw horizontal divider
            final int hLeft = child.getLeft();
            final int hRight = child.getRight();
            final int hTop = child.getBottom() + params.bottomMargin;
            final int hBottom = hTop + dividerSize;
            if (dividerPaint != null)
                c.drawRect(hLeft, hTop, hRight, hBottom, dividerPaint);

            //draw vertical divider
            final int vTop = child.getTop();
            final int vBottom = child.getBottom() + dividerSize;
            final int vLeft = child.getRight() + params.rightMargin;
            final int vRight = vLeft + dividerSize;
            if (dividerPaint != null)
                c.drawRect(vLeft, vTop, vRight, vBottom, dividerPaint);
        }
    }

    /**
     * Takes the shorter display side, less both edge gaps when includeEdge, splits it per column
     * and subtracts 40 pixels. Example: short side 1080, includeEdge, dividerSize 10 and 3 spans
     * give (1080 - 20) / 3 = 353, then 313. Any exception is printed, and the width reached so far
     * is returned.
     */
    public final int computeDefaultItemWidth() {
        int width = 0;
        try {
            width = (context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels ?
                    context.getResources().getDisplayMetrics().heightPixels : context.getResources().getDisplayMetrics().widthPixels)
                    - (includeEdge ? dividerSize * 2 : 0);
            width = width / spanCount;
            width = width - 40;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return width;
    }

    /**
     * Returns the space left on the shorter display side once spanCount items of the view's layout
     * width are placed; getItemOffsets turns it into offsets.
     */
    public final int computeItemWidth(View view) {
        int viewWidth = view.getLayoutParams().width;
        int viewHeight = view.getLayoutParams().height;
        int screenWidth = 0;
        screenWidth = (context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels ?
                context.getResources().getDisplayMetrics().heightPixels : context.getResources().getDisplayMetrics().widthPixels);
        screenWidth = screenWidth - viewWidth * spanCount;
        // A negative size (MATCH_PARENT or WRAP_CONTENT) forces a square default size. Adding
        // viewWidth * spanCount back undoes the earlier subtraction. Example: short side 1080,
        // width -1, 3 spans and default 313 give 1083, then 1083 - 3 - 939 = 141.
        if (viewHeight < 0 || viewWidth < 0) {
            view.getLayoutParams().width = computeDefaultItemWidth();
            view.getLayoutParams().height = computeDefaultItemWidth();
            screenWidth = screenWidth + viewWidth * spanCount - view.getLayoutParams().width * spanCount;
            return screenWidth;
        }

        if (!includeEdge) {
            return screenWidth;
        }
        // With edges, the leftover must exceed the inner gaps; otherwise the item is shrunk to the
        // default square and the leftover is recomputed as above.
        if (screenWidth > (spanCount - 1) * dividerSize) {
            return screenWidth;
        }
        view.getLayoutParams().width = computeDefaultItemWidth();
        view.getLayoutParams().height = computeDefaultItemWidth();
        screenWidth = screenWidth + viewWidth * spanCount - view.getLayoutParams().width * spanCount;
        return screenWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        spanCount = getSpanCount(parent);
        // Total adapter item count, not attached children; isFirstRow and isLastRow need it, and
        // an adapter must be set.
        int childCount = parent.getAdapter().getItemCount();
        int totalDividerWidth = computeItemWidth(view);
        int edgeDividerWidth = (includeEdge ? dividerSize : 0);

        int itemWidth, dividerWidth, left, right;
        // Spreads the leftover so every column gets the same total horizontal offset. With a
        // single column there are no inner gaps, so dividerWidth is 0. Example: leftover 120, 3
        // spans, dividerSize 10 with edges gives itemWidth 40 and dividerWidth 50. Left/right is
        // then 10/30, 20/20 and 30/10 for the three columns.
        itemWidth = totalDividerWidth / spanCount;
        dividerWidth = spanCount == 1 ? 0 : (totalDividerWidth - edgeDividerWidth * 2) / (spanCount - 1);
        left = edgeDividerWidth + ((dividerWidth - itemWidth) * (position % spanCount));
        right = itemWidth - left;
        // The top inset goes to the first row only. The bottom gap is dividerSize on every row,
        // except the last when includeBottom is false.
        outRect.set(left, topInset > 0 && isFirstRow(parent, position, spanCount, childCount) ? topInset : 0, right, (includeBottom || !isLastRow(parent, position, spanCount, childCount))?dividerSize:0);
    }

    public final int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * For a grid, true when pos is below spanCount, which holds when each item takes one span.
     * Other managers never match, so they get no top inset.
     */
    public final boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos / spanCount + 1) == 1) {
                return true;
            } else {
                return false;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return false;
        }
        return false;
    }

    /**
     * The row count is childCount over spanCount, rounded up. Example: 7 items over 3 spans give 3
     * rows, so position 6 is last and position 5 is not. Other managers always return false and
     * keep a bottom gap.
     */
    public final boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int lines = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            if (lines == (pos / spanCount + 1)) {
                return true;
            } else {
                return false;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return false;
        }
        return false;
    }
}
