/*
 * Draws section headers for a RecyclerView whose FastAdapter holds FollowItem rows, plus one
 * header pinned to the top that the next section pushes up. getItemOffsets leaves headerHeight
 * pixels above each header item and 1 pixel above every other row. onDraw paints a band and the
 * group name into each of those header gaps below the rows. onDrawOver then paints the pinned band
 * for the first visible item's group over the rows. All three read the same headerHeight, so the
 * gap and the painted band stay the same size.
 */
package com.lantalix.wonderfulprinter.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.lantalix.wonderfulprinter.ui.conveypaper.adapter.MutualFollowItem;

public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    public Paint headerBackgroundPaint;
    public Paint headerTextPaint;
    public Paint stickyBackgroundPaint;
    public Paint stickyTextPaint;

    /**
     * Read by getItemOffsets and both draw passes, so changing it resizes the reserved gap and the
     * painted band together.
     */
    public int headerHeight = SizeUtils.dp2px(26);
    public int headerTextPadding = SizeUtils.dp2px(13);

    /**
     * Scratch rectangle reused on every draw call to measure the group name, so no Rect is
     * allocated per row.
     */
    public Rect textBounds = new Rect();

    public StickHeaderDecoration() {
        headerBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerBackgroundPaint.setColor(Color.parseColor("#fff8f8f8"));

        stickyBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stickyBackgroundPaint.setColor(Color.WHITE);

        headerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerTextPaint.setTextSize(SizeUtils.sp2px(14));
        headerTextPaint.setColor(Color.parseColor("#ff999999"));

        stickyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stickyTextPaint.setTextSize(SizeUtils.sp2px(14));
        stickyTextPaint.setColor(Color.parseColor("#ff5bb43b"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof FastAdapter) {
            FastAdapter adapter = (FastAdapter) parent.getAdapter();
            int pos = parent.getChildLayoutPosition(view);
            // Every adapter item must be a MutualFollowItem; any other item type fails this cast.
            MutualFollowItem cur = (MutualFollowItem) adapter.getItem(pos);
            if (cur.isHeaderItem()) {
                outRect.top = headerHeight;
            } else {
                // Non-header rows get only a one-pixel gap between them.
                outRect.top = 1;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof FastAdapter) {
            FastAdapter adapter = (FastAdapter) parent.getAdapter();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                MutualFollowItem cur = (MutualFollowItem) adapter.getItem(parent.getChildLayoutPosition(child));
                boolean isHeader = cur.isHeaderItem();

                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();

                if (isHeader) {
                    // The band fills exactly the gap that getItemOffsets reserved, from
                    // headerHeight above the child's top down to its top.
                    c.drawRect(left, child.getTop() - headerHeight, right, child.getTop(), headerBackgroundPaint);
                    headerTextPaint.getTextBounds(cur.getGroupName(), 0, cur.getGroupName().length(), textBounds);
                    // Baseline = band top + half the band + half the text height, which centres
                    // the text; e.g. headerHeight 52 and text height 20 put the baseline 16 px
                    // above the child's top.
                    c.drawText(cur.getGroupName(), left + headerTextPadding, child.getTop() - headerHeight + headerHeight / 2 + textBounds.height() / 2, headerTextPaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (parent.getAdapter() instanceof FastAdapter) {
            FastAdapter adapter = (FastAdapter) parent.getAdapter();
            final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int position = layoutManager.findFirstVisibleItemPosition();
            // Draws nothing while the list is empty or the first visible position has no laid-out
            // view holder yet.
            if (position >= 0 && adapter.getItemCount() != 0 && parent.findViewHolderForAdapterPosition(position) != null) {
                View child = parent.findViewHolderForAdapterPosition(position).itemView;
                // Looks one row ahead to see whether a new section starts directly below; a null
                // item counts as not a header.
                MutualFollowItem next = (MutualFollowItem) adapter.getItem(position + 1);
                MutualFollowItem cur = (MutualFollowItem) adapter.getItem(position);
                boolean isHeader = next != null ? next.isHeaderItem() : false;

                final int paddingTop = parent.getPaddingTop();
                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();
                // if next item is header, then deal with push top
                if (isHeader) {
                    // Once the first visible row's bottom rises above headerHeight, the pinned
                    // band is cut off at that bottom; e.g. headerHeight 52 and bottom 30 give 30.
                    int headerVisibleHeight = Math.min(headerHeight, child.getBottom());

                    c.drawRect(left, paddingTop + child.getTop() - headerHeight, right, paddingTop + headerVisibleHeight, stickyBackgroundPaint);
                    headerTextPaint.getTextBounds(cur.getGroupName(), 0, cur.getGroupName().length(), textBounds);
                    // The text is raised by the hidden part of the band (52 - 30 = 22 in that
                    // example), so the incoming header seems to push it up.
                    c.drawText(cur.getGroupName(), left + headerTextPadding, paddingTop + headerHeight / 2 + textBounds.height() / 2 - (headerHeight - headerVisibleHeight), stickyTextPaint);
                } else {
                    c.drawRect(left, paddingTop, right, headerHeight + paddingTop, stickyBackgroundPaint);
                    // Bounds come from headerTextPaint but the text is drawn with stickyTextPaint;
                    // both have the same text size, so the measurement still applies.
                    headerTextPaint.getTextBounds(cur.getGroupName(), 0, cur.getGroupName().length(), textBounds);
                    c.drawText(cur.getGroupName(), left + headerTextPadding, paddingTop + headerHeight / 2 + textBounds.height() / 2, stickyTextPaint);
                }

                c.save();
            }
        }
    }
}
