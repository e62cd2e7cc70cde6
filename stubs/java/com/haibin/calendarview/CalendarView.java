// Stand-in for CalendarView 3.7 (com.haibin.calendarview), not served by any registry.
// A week bar over one month grid. Arrows call scrollToNext/scrollToPre; a tap selects a day, or
// (once a range listener is set, or a range is given) the start and then the end of a range.
// An intercept listener can forbid days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends FrameLayout {
    private final WeekBar mWeekBar;
    private MonthView mMonthView;
    private int mWeekStart = 1;
    private int mYear;
    private int mMonth;
    private boolean mRangeMode;
    private Calendar mSelected;
    private Calendar mRangeStart;
    private Calendar mRangeEnd;

    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarInterceptListener mInterceptListener;
    private OnCalendarRangeSelectListener mRangeSelectListener;
    private OnCalendarSelectListener mSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mYear = now.get(java.util.Calendar.YEAR);
        mMonth = now.get(java.util.Calendar.MONTH) + 1;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        mWeekBar = new WeekBar(context);
        mWeekBar.ensureLabels(mWeekStart);
        box.addView(mWeekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mMonthView = new DefaultMonthView(context);
        mMonthView.mCalendarView = this;
        box.addView(mMonthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fillMonth();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public int getWeekStart() {
        return mWeekStart;
    }

    private void fillMonth() {
        List<Calendar> items = new ArrayList<>();
        Calendar first = Calendar.of(mYear, mMonth, 1);
        int lead = ((first.getWeek() + 1) - mWeekStart + 7) % 7;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < 42; i++) {
            Calendar day = Calendar.of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == mMonth);
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.mItems = items;
        mMonthView.invalidate();
    }

    private void moveMonth(int delta) {
        mMonth += delta;
        while (mMonth > 12) {
            mMonth -= 12;
            mYear++;
        }
        while (mMonth < 1) {
            mMonth += 12;
            mYear--;
        }
        fillMonth();
        if (mMonthChangeListener != null) mMonthChangeListener.onMonthChange(mYear, mMonth);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    public void scrollToCalendar(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        fillMonth();
        if (mMonthChangeListener != null) mMonthChangeListener.onMonthChange(mYear, mMonth);
    }

    // ---- selection ----

    boolean isIntercepted(Calendar calendar) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar);
    }

    boolean isInRange(Calendar calendar) {
        return true;
    }

    boolean isSelected(Calendar calendar) {
        if (!mRangeMode) return calendar.equals(mSelected);
        if (mRangeStart == null) return false;
        if (mRangeEnd == null) return calendar.equals(mRangeStart);
        return calendar.compareTo(mRangeStart) >= 0 && calendar.compareTo(mRangeEnd) <= 0;
    }

    void onDayClicked(Calendar calendar) {
        if (isIntercepted(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!mRangeMode) {
            mSelected = calendar;
            mWeekBar.onDateSelected(calendar, mWeekStart, true);
            if (mSelectListener != null) mSelectListener.onCalendarSelect(calendar, true);
            return;
        }
        if (mRangeStart == null || mRangeEnd != null || calendar.compareTo(mRangeStart) < 0) {
            mRangeStart = calendar;
            mRangeEnd = null;
            if (mRangeSelectListener != null) mRangeSelectListener.onCalendarRangeSelect(calendar, false);
        } else {
            mRangeEnd = calendar;
            if (mRangeSelectListener != null) mRangeSelectListener.onCalendarRangeSelect(calendar, true);
        }
        mWeekBar.onDateSelected(calendar, mWeekStart, true);
        mMonthView.invalidate();
    }

    public void setSelectStartCalendar(Calendar startCalendar) {
        mRangeMode = true;
        mRangeStart = startCalendar;
        mRangeEnd = null;
        if (startCalendar != null) scrollToCalendar(startCalendar.getYear(), startCalendar.getMonth(), startCalendar.getDay());
    }

    public void setSelectCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        mRangeMode = true;
        if (startCalendar == null || endCalendar == null || endCalendar.compareTo(startCalendar) < 0) return;
        if (isIntercepted(startCalendar) || isIntercepted(endCalendar)) return;
        mRangeStart = startCalendar;
        mRangeEnd = endCalendar;
        scrollToCalendar(startCalendar.getYear(), startCalendar.getMonth(), startCalendar.getDay());
    }

    /** Every day from the range start to its end; empty until an end is chosen. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> list = new ArrayList<>();
        if (mRangeStart == null || mRangeEnd == null) return list;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mRangeStart.getYear(), mRangeStart.getMonth() - 1, mRangeStart.getDay());
        Calendar day = mRangeStart;
        while (day.compareTo(mRangeEnd) <= 0) {
            list.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            day = Calendar.of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        }
        return list;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void clearSelectRange() {
        mRangeStart = null;
        mRangeEnd = null;
        mMonthView.invalidate();
    }

    // ---- listeners ----

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        mMonthView.invalidate();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mRangeSelectListener = listener;
        if (listener != null) mRangeMode = true;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** The month view used when none is named: a tinted cell for selected days, grey for other months. */
    static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 6, 3, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            android.graphics.Paint p = onCalendarIntercept(calendar) || !calendar.isCurrentMonth() ? mOtherMonthTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, p);
        }
    }
}
