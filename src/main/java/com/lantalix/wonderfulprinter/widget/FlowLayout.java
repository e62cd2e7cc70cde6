/*
 * Arranges visible children left to right, wrapping to a new row whenever the next child plus its
 * horizontal margins would overflow the width inside the padding. onMeasure walks the children
 * once, measuring each and adding up row widths and heights to get the group's own size. onLayout
 * then rebuilds the rows, rowHeights and rowStartX lists and places each child from them. The
 * container gravity shifts each row sideways and the whole block vertically, while a child's
 * FlowLayoutParams.gravity moves it within its row's height. Children must carry FlowLayoutParams,
 * which the generate and check overrides ensure.
 */
package com.lantalix.wonderfulprinter.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lantalix.wonderfulprinter.R;

import java.util.ArrayList;
import java.util.List;

@TargetApi(14)
public class FlowLayout extends ViewGroup {
    /**
     * These lists are rebuilt on every onLayout pass. They run in parallel, so index i of each
     * list describes the same row.
     */
    public final List<List<View>> rows       = new ArrayList<>();
    public final List<Integer>    rowHeights = new ArrayList<>();
    public final List<Integer>    rowStartX  = new ArrayList<>();
    /**
     * Defaults to START|TOP, and setGravity keeps both a horizontal and a vertical part present.
     */
    public int gravity = (useRelativeGravity() ? Gravity.START : Gravity.LEFT) |
                          Gravity.TOP;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.FlowLayout, defStyle, 0);
        try {
            int gravity =
                    attributes.getInt(0,
                            -1);
            // Only positive attribute values are applied, so the -1 default or a 0 keeps the
            // field's START|TOP default.
            if (gravity > 0) {
                setGravity(gravity);
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if setGravity throws.
            attributes.recycle();
        }
    }

    /**
     * @return true, so the default horizontal gravity is START rather than LEFT
     */
    public static boolean useRelativeGravity() {
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clearing first keeps a new layout pass from appending to the previous pass's rows.
        rows.clear();
        rowHeights.clear();
        rowStartX.clear();

        // Rows wrap against the inner width, but the height used for vertical gravity is the full
        // view height with padding included.
        int layoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int layoutHeight = getHeight();

        // 换行高度
        int lineHeigth = 0;
        int totalHeight = getPaddingTop();

        List<View> row = new ArrayList<>();
        // Masking keeps only the absolute horizontal bits, so START resolves to LEFT and END to
        // RIGHT. widthRemaining is the share of a row's spare width placed before it: 0 for left,
        // 0.5 for centre and 1 for right.
        int horizontalGravity = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        float widthRemaining = 0;
        switch (horizontalGravity) {
            case Gravity.CENTER_HORIZONTAL:
                widthRemaining = 0.5f;
                break;
            case Gravity.RIGHT:
                widthRemaining = 1.0f;
                break;
        }

        int totalWidth = 0;

        // 分行.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children are left out of the rows entirely and are never laid out.
            if (child.getVisibility() != GONE) {
                FlowLayoutParams
                        params = (FlowLayoutParams) child.getLayoutParams();
                int childWidth =
                        child.getMeasuredWidth() + params.leftMargin + params
                                .rightMargin;
                int childHeight =
                        child.getMeasuredHeight() + params.bottomMargin +
                        params.topMargin;
                // 如果加上当前控件超出跨度 开始分下一行
                if (childWidth + totalWidth > layoutWidth) {
                    // The row closes before this child is added. Its start x is the spare width
                    // times widthRemaining plus the left padding. For example, a width of 300 with
                    // a centred row of 200 gives 100*0.5 = 50, plus paddingLeft. If the first
                    // visible child alone exceeds the width, an empty zero-height row is recorded
                    // ahead of it.
                    rowHeights.add(lineHeigth);
                    rows.add(row);
                    rowStartX.add(
                            (int) ((layoutWidth - totalWidth) * widthRemaining)
                                    +
                            getPaddingLeft());
                    totalHeight += lineHeigth;
                    lineHeigth = 0;
                    totalWidth = 0;
                    row = new ArrayList<>();
                }
                // The child opens or extends the current row. The row is as tall as its tallest
                // child, including vertical margins.
                totalWidth += childWidth;
                lineHeigth = Math.max(lineHeigth, childHeight);
                row.add(child);
            }
        }

        // 加上上面不够一行的控件，凑成一行
        rowHeights.add(lineHeigth);
        // The trailing row is always added, so rows holds at least one entry, which is empty when
        // no child is visible.
        rows.add(row);
        rowStartX.add(
                (int) ((layoutWidth - totalWidth) * widthRemaining) +
                getPaddingLeft());

        totalHeight += lineHeigth;

        // Vertical gravity offsets every row by y: half the leftover height for centre, all of it
        // for bottom and 0 otherwise. For example, a height of 500 with content of 300 gives y =
        // 100 when centred. y goes negative when the content is taller than the view.
        int verticalGravity = (gravity & Gravity.VERTICAL_GRAVITY_MASK);
        int y = 0;
        switch (verticalGravity) {
            case Gravity.CENTER_VERTICAL:
                y = (layoutHeight - totalHeight) / 2;
                break;
            case Gravity.BOTTOM:
                y = layoutHeight - totalHeight;
                break;
        }

        int cnt = rows.size();
        // Rows are placed top-down, starting below the top padding, and each advances by its
        // recorded height.
        int top = getPaddingTop();
        for (int i = 0; i < cnt; i++) {
            int rowHeight = rowHeights.get(i);
            List<View> rowViews = rows.get(i);
            int x = rowStartX.get(i);
            int rowViewCnt = rowViews.size();
            for (int j = 0; j < rowViewCnt; j++) {
                View child = rowViews.get(j);
                if (child.getVisibility() != GONE) {
                    FlowLayoutParams
                            lp = (FlowLayoutParams) child.getLayoutParams();
                    // A MATCH_PARENT-height child is measured again to fill its row exactly, minus
                    // its vertical margins. Its width spec follows lp.width: totalWidth exactly
                    // for MATCH_PARENT, totalWidth as a cap for wrap-content, otherwise the fixed
                    // width.
                    if (lp.height == MarginLayoutParams.MATCH_PARENT) {
                        int widthSpec;

                        if (lp.width == MarginLayoutParams.MATCH_PARENT) {
                            widthSpec = MeasureSpec.makeMeasureSpec(totalWidth,
                                    MeasureSpec.EXACTLY);
                        } else if (lp.width < 0) {
                            widthSpec = MeasureSpec.makeMeasureSpec(totalWidth,
                                    MeasureSpec.AT_MOST);
                        } else {
                            widthSpec =
                                    MeasureSpec.makeMeasureSpec(lp.width,
                                            MeasureSpec.EXACTLY);
                        }
                        int heightSpec = MeasureSpec.makeMeasureSpec(
                                rowHeight - lp.topMargin - lp.bottomMargin,
                                MeasureSpec.EXACTLY);
                        child.measure(widthSpec, heightSpec);
                    }
                    int cw = child.getMeasuredWidth();
                    int ch = child.getMeasuredHeight();
                    int wy = 0; // wrapped distance on y-axis
                    // apply gravity to wrapped content
                    if (Gravity.isVertical(lp.gravity)) {
                        switch (lp.gravity) {
                            case Gravity.CENTER_VERTICAL:
                            case Gravity.CENTER:
                                wy = (rowHeight - ch - lp.topMargin -
                                      lp.bottomMargin) / 2;
                                break;

                            case Gravity.BOTTOM:
                                wy = rowHeight - ch - lp.topMargin -
                                     lp.bottomMargin;
                        }
                    }
                    // Each child sits at the running x plus its left margin. x then advances by
                    // the child's width and both margins.
                    child.layout(x + lp.leftMargin,
                            top + lp.topMargin + wy + y,
                            x + cw + lp.leftMargin,
                            top + ch + lp.topMargin + wy + y);
                    x += cw + lp.leftMargin + lp.rightMargin;
                }
            }
            top += rowHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The result of super.onMeasure is replaced by the setMeasuredDimension call at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Wrapping is judged against the spec width minus horizontal padding, and maxHeight starts
        // with the vertical padding.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) -
                        getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int maxWidth = 0;
        int maxHeight = getPaddingTop() + getPaddingBottom();
        int rowWidth = 0;
        int rowHeight = 0;
        int cnt = getChildCount();
        for (int i = 0; i < cnt; i++) {
            View child = getChildAt(i);
            // The row in progress is added to the totals only at the last child, so a GONE last
            // child must still close it.
            boolean lastChild = i == cnt - 1;
            if (child.getVisibility() == GONE) {
                if (lastChild) {
                    maxWidth = Math.max(maxWidth, rowWidth);
                    maxHeight += rowHeight;
                }
            } else {
                // This measurement is superseded by the explicit child.measure below, which
                // decides the size actually used.
                measureChildWithMargins(child, widthMeasureSpec, rowWidth,
                        heightMeasureSpec, maxHeight);
                FlowLayoutParams lp =
                        (FlowLayoutParams) child.getLayoutParams();
                int childWidthMode;
                int childWidthSize;
                // MATCH_PARENT fills the inner width less the child's margins, wrap-content gets
                // the inner width as a cap, and a fixed width is used exactly.
                if (lp.width == MarginLayoutParams.MATCH_PARENT) {
                    childWidthMode = MeasureSpec.EXACTLY;
                    childWidthSize =
                            widthSize - lp.leftMargin - lp.rightMargin;
                } else if (lp.width < 0) {
                    childWidthMode = MeasureSpec.AT_MOST;
                    childWidthSize = widthSize;
                } else {
                    childWidthMode = MeasureSpec.EXACTLY;
                    childWidthSize = lp.width;
                }

                int childHeightMode;
                int childHeightSize;
                // Fixed heights are exact. Otherwise the child is capped by the parent's height,
                // or left unbounded when the parent spec is UNSPECIFIED.
                if (lp.height >= 0) {
                    childHeightMode = MeasureSpec.EXACTLY;
                    childHeightSize = lp.height;
                } else if (heightMode != MeasureSpec.UNSPECIFIED) {
                    childHeightMode = MeasureSpec.AT_MOST;
                    childHeightSize = heightSize;
                } else {
                    childHeightMode = MeasureSpec.UNSPECIFIED;
                    childHeightSize = 0;
                }
                child.measure(
                        MeasureSpec.makeMeasureSpec(childWidthSize,
                                childWidthMode),
                        MeasureSpec.makeMeasureSpec(childHeightSize,
                                childHeightMode));
                int w =
                        child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                // The wrap rule matches onLayout. For example, with an inner width of 300 and
                // three children 120 wide, 120+120 fits and the third wraps, giving maxWidth 240
                // over two rows.
                if (rowWidth + w > widthSize) { // Need to wrap to next row
                    maxWidth = Math.max(maxWidth, rowWidth);
                    maxHeight += rowHeight;
                    rowWidth = w;
                    rowHeight =
                            child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                } else {
                    rowWidth += w;
                    rowHeight = Math.max(rowHeight,
                            child.getMeasuredHeight() + lp.topMargin +
                            lp.bottomMargin);
                }
                if (lastChild) {
                    maxWidth = Math.max(maxWidth, rowWidth);
                    maxHeight += rowHeight;
                }
            }
        }
        // Account for padding too
        maxWidth += getPaddingLeft() + getPaddingRight();
        int measureWidth;
        int measureHeight;
        // EXACTLY takes the spec size as given. AT_MOST and UNSPECIFIED report the content size,
        // padding included, without clamping it to the spec.
        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            measureWidth = maxWidth;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measureHeight = heightSize;
        } else {
            measureHeight = maxHeight;
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    public FlowLayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the parent in both directions.
        return new FlowLayoutParams(
                MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
    }

    @Override
    public FlowLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    public FlowLayoutParams generateLayoutParams(LayoutParams p) {
        // Converts other params, keeping their width and height, and leaves the child gravity at
        // -1.
        return new FlowLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Sends any other params type through generateLayoutParams, so the casts in onMeasure and
        // onLayout hold.
        return p instanceof FlowLayoutParams;
    }

    /**
     * Set gravity.
     *
     * @param gravity gravity
     *
     * @see {@link #getGravity()}
     */
    @TargetApi(14)
    public void setGravity(int gravity) {
        // Any missing horizontal part becomes START and any missing vertical part TOP. A layout is
        // requested only when the raw argument differs from the stored value.
        if (this.gravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= (useRelativeGravity() ? Gravity.START : Gravity.LEFT);
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            this.gravity = gravity;
            requestLayout();
        }
    }

    /**
     * Return gravity
     *
     * @return gravity
     *
     * @see #setGravity(int)
     */
    public int getGravity() {
        return gravity;
    }

    /**
     * Layout information associated with each of the children of a FlowLayout.
     */
    public static class FlowLayoutParams extends MarginLayoutParams {
        /**
         * -1 means no child gravity, and onLayout then keeps the child at its row's top.
         */
        public int gravity = -1;

        public FlowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs,
                    R.styleable.FlowLayout_Layout);
            try {
                // Reads the first attribute of the FlowLayout_Layout styleable, falling back to
                // -1.
                gravity = a.getInt(
                        0,
                        -1);
            } finally {
                a.recycle();
            }
        }

        public FlowLayoutParams(LayoutParams lp) {
            super(lp);
        }

        public FlowLayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
