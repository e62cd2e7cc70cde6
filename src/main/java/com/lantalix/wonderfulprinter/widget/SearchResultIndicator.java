/*
 * Page indicator drawn as a row of small bars, one per page of a bound ViewPager, with the current
 * page's bar in the main color. setViewPager reads the page count and current item, then registers
 * a data-set observer on the adapter and a page-change listener on the pager. The observer
 * re-measures when the count changes, and the listener repaints when a page is selected.
 * Registration follows the window: it is dropped on detach and restored on attach, and the
 * registered flag stops either step from running twice.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;

public class SearchResultIndicator extends View {

    /**
     * Shared paint whose color is set again for each bar in onDraw.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 下面指标条的高度
     */
    public int dotHeight = SizeUtils.dp2px(1.5f + 1);

    /**
     * 下面指标条的宽度
     */
    public int dotWidth = SizeUtils.dp2px(6 * 2.0f);

    /**
     * 间距
     */
    public int dotSpacing = SizeUtils.dp2px(3 * 2.0f);

    /**
     * 页数
     */
    public int pageCount;

    /**
     * 当前页
     */
    public int currentPage;

    /**
     * Pager, adapter, observer and listener from the latest setViewPager call. They are kept so
     * that unregister removes exactly what register added.
     */
    private ViewPager boundPager;
    private PagerAdapter boundAdapter;
    private DataSetObserver boundObserver;
    private ViewPager.OnPageChangeListener boundListener;
    /**
     * True while the observer and listener are attached. register and unregister both check it, so
     * repeated calls do nothing.
     */
    private boolean registered;

    public SearchResultIndicator(Context context) {
        this(context, null, 0);
    }

    public SearchResultIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFD8D8D8);
    }

    public final int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int width = MeasureSpec.getSize(measureSpec);
        if (MeasureSpec.EXACTLY == mode) return width;
        // Example: 3 pages give 3 bar widths, 2 spacings and the padding. With 0 pages there is no
        // spacing.
        int totalWidth = dotWidth * pageCount + dotSpacing * Math.max(0, pageCount - 1) + getPaddingLeft() + getPaddingRight();
        // AT_MOST clamps the content width to the space offered. UNSPECIFIED returns the full
        // content width.
        if (MeasureSpec.AT_MOST == mode)
            return Math.min(totalWidth, width);
        return totalWidth;
    }

    public final int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int height = MeasureSpec.getSize(measureSpec);
        if (MeasureSpec.EXACTLY == mode) return height;

        int totalHeight = dotHeight + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.AT_MOST == mode) return Math.min(totalHeight, height);
        return totalHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (pageCount == 0) return;
        for (int i = 0; i < pageCount; ++i) {
            // The main color comes from resources for the current bar. All other bars use the same
            // grey as the initial paint color.
            int color = currentPage == i ? getResources().getColor(R.color.main_color) : 0xFFD8D8D8;
            paint.setColor(color);
            canvas.save();
            // Each bar is shifted by i bar widths plus i spacings. With 12 dp bars and 6 dp
            // spacing, the third bar (i = 2) starts 36 dp from the left.
            canvas.translate((dotWidth + dotSpacing) * i, 0);
            // 外层矩形的位置：宽度 + 间距
            canvas.drawRect(new Rect(0, 0, dotWidth, dotHeight), paint);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public void setViewPager(final ViewPager viewPager) {
        // Detaching from any earlier pager first means only one pager drives the indicator.
        unregister();
        boundPager = viewPager;
        boundAdapter = viewPager.getAdapter();
        // The pager must already have an adapter, since its count is read immediately.
        pageCount = viewPager.getAdapter().getCount();
        currentPage = viewPager.getCurrentItem();
        requestLayout();

        //监听内容变化，当Adapter中数据源变化时需要重新调整指示器格式，需要再次测量、重绘
        boundObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                // The adapter is fetched from the pager when the change happens. Only the count is
                // refreshed; currentPage keeps its value.
                SearchResultIndicator.this.pageCount = viewPager.getAdapter().getCount();
                SearchResultIndicator.this.requestLayout();
            }
        };

        //监听页面切换，更新当前页
        boundListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Starts at the pager's current item and changes when a page is selected.
                currentPage = position;
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // If the view is attached later, the register call in onAttachedToWindow is skipped by the
        // registered flag.
        register();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before any setViewPager call there is nothing to reattach.
        if (boundPager == null) return;
        // No callbacks were registered while the view was detached, so the count and page are read
        // again here.
        pageCount = boundAdapter.getCount();
        currentPage = boundPager.getCurrentItem();
        register();
        requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callbacks on detach stops the adapter and pager from holding this view in
        // their listener lists.
        unregister();
        super.onDetachedFromWindow();
    }

    private void register() {
        if (registered || boundPager == null) return;
        boundAdapter.registerDataSetObserver(boundObserver);
        boundPager.addOnPageChangeListener(boundListener);
        registered = true;
    }

    private void unregister() {
        if (!registered) return;
        boundAdapter.unregisterDataSetObserver(boundObserver);
        boundPager.removeOnPageChangeListener(boundListener);
        registered = false;
    }
}
