// Stand-in for CalendarView 3.7 (com.haibin.calendarview), not served by any registry.
// A month view for range selection: a day is drawn as selected when it lies in the chosen
// range, and the hook learns whether its neighbours are selected too.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends MonthView {
    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int index, int x, int y) {
        boolean hasScheme = calendar.hasScheme();
        boolean isSelected = isSelected(calendar);
        boolean pre = index > 0 && index % 7 != 0 && isSelected(mItems.get(index - 1));
        boolean next = index + 1 < mItems.size() && (index + 1) % 7 != 0 && isSelected(mItems.get(index + 1));
        if (hasScheme) {
            boolean drawn = false;
            if (isSelected) drawn = onDrawSelected(canvas, calendar, x, y, true, pre, next);
            if (drawn || !isSelected) onDrawScheme(canvas, calendar, x, y, true);
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, x, y, false, pre, next);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    @Override
    protected boolean isInRange(Calendar calendar) {
        return mCalendarView == null || mCalendarView.isInRange(calendar);
    }

    @Override
    protected final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    @Override
    protected final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);
}
