/*
 * Draws section headers for a RecyclerView whose FastAdapter holds FollowItem rows, with a pinned
 * top header that the next section pushes off-screen. getItemOffsets reserves headerHeight pixels
 * above each header item and one pixel above the others. onDraw fills those reserved gaps with a
 * band and the group name. onDrawOver repaints the first visible item's group as a band fixed at
 * the top. The sticky paints are given the same colours as the header paints, so the pinned band
 * looks like an ordinary header.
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
import com.lantalix.wonderfulprinter.ui.followandfan.FollowItem;

public class StickHeaderDecorationFans extends RecyclerView.ItemDecoration {

    public Paint headerBackgroundPaint;
    public Paint headerTextPaint;
    public Paint stickyBackgroundPaint;
    public Paint stickyTextPaint;

    /**
     * Shared by the offset and both drawing passes; the reserved gap and the drawn band only match
     * because they read this one value.
     */
    public int headerHeight = SizeUtils.dp2px(26);
    public int headerTextPadding = SizeUtils.dp2px(13);

    /**
     * Reused across every draw call to hold the measured text size, avoiding an allocation per
     * row.
     */
    public Rect textBounds = new Rect();

    public StickHeaderDecorationFans() {
        headerBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerBackgroundPaint.setColor(Color.parseColor("#fff8f8f8"));

        stickyBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stickyBackgroundPaint.setColor(Color.parseColor("#fff8f8f8"));

        headerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerTextPaint.setTextSize(SizeUtils.sp2px(14));
        headerTextPaint.setColor(Color.parseColor("#ff999999"));

        stickyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stickyTextPaint.setTextSize(SizeUtils.sp2px(14));
        stickyTextPaint.setColor(Color.parseColor("#ff999999"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof FastAdapter) {
            FastAdapter adapter = (FastAdapter) parent.getAdapter();
            int pos = parent.getChildLayoutPosition(view);
            // Assumes every adapter item is a FollowItem; any other item type fails this cast.
            FollowItem cur = (FollowItem) adapter.getItem(pos);
            if (cur.isHeaderItem()) {
                outRect.top = headerHeight;
            } else {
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
                FollowItem cur = (FollowItem) adapter.getItem(parent.getChildLayoutPosition(child));
                boolean isHeader = cur.isHeaderItem();

                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();

                if (isHeader) {
                    // Paints the band into the space getItemOffsets left above the header child,
                    // i.e. from child top minus headerHeight to child top.
                    c.drawRect(left, child.getTop() - headerHeight, right, child.getTop(), headerBackgroundPaint);
                    headerTextPaint.getTextBounds(cur.getGroupName(), 0, cur.getGroupName().length(), textBounds);
                    // Baseline is the band's middle plus half the text height, centring the
                    // glyphs; with headerHeight 52 and text height 20 it lands 16 px above the
                    // child's top.
                    c.drawText(cur.getGroupName(), left + headerTextPadding, child.getTop() - headerHeight + headerHeight / 2 + textBounds.height() / 2, headerTextPaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (parent.getAdapter() instanceof FastAdapter) {
            FastAdapter adapter = (FastAdapter) parent.getAdapter();
            // Requires a LinearLayoutManager; any other layout manager fails this cast.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int position = layoutManager.findFirstVisibleItemPosition();
            // Skips drawing until the first visible position has a bound view holder and the
            // adapter has items.
            if (position >= 0 && adapter.getItemCount() != 0 && parent.findViewHolderForAdapterPosition(position) != null) {
                View child = parent.findViewHolderForAdapterPosition(position).itemView;
                // Peeks at the following row; if it starts a new section, the pinned header must
                // yield to it, and a null item counts as no header.
                FollowItem next = (FollowItem) adapter.getItem(position + 1);
                FollowItem cur = (FollowItem) adapter.getItem(position);
                boolean isHeader = next != null ? next.isHeaderItem() : false;

                final int paddingTop = parent.getPaddingTop();
                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();
                // if next item is header, then deal with push top
                if (isHeader) {
                    // Visible height shrinks with the first row's bottom once that bottom falls
                    // below headerHeight; e.g. 52 and 30 give 30.
                    int headerVisibleHeight = Math.min(headerHeight, child.getBottom());

                    c.drawRect(left, paddingTop + child.getTop() - headerHeight, right, paddingTop + headerVisibleHeight, stickyBackgroundPaint);
                    headerTextPaint.getTextBounds(cur.getGroupName(), 0, cur.getGroupName().length(), textBounds);
                    // The text moves up by the hidden amount (22 px in that example), which keeps
                    // it inside the shrinking band.
                    c.drawText(cur.getGroupName(), left + headerTextPadding, paddingTop + headerHeight / 2 + textBounds.height() / 2 - (headerHeight - headerVisibleHeight), stickyTextPaint);
                } else {
                    c.drawRect(left, paddingTop, right, headerHeight + paddingTop, stickyBackgroundPaint);
                    headerTextPaint.getTextBounds(cur.getGroupName(), 0, cur.getGroupName().length(), textBounds);
                    // Measured with headerTextPaint and drawn with stickyTextPaint; their text
                    // sizes are equal, so the bounds still apply.
                    c.drawText(cur.getGroupName(), left + headerTextPadding, paddingTop + headerHeight / 2 + textBounds.height() / 2, stickyTextPaint);
                }

                c.save();
            }
        }
    }
}
