// Stand-in for CalendarView 3.7 (com.haibin.calendarview), not served by any registry.
// The row of weekday names above the month; told when a day is selected and when the first
// day of the week changes.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Fills the default labels when a subclass added none. */
    void ensureLabels(int weekStart) {
        if (getChildCount() > 0) return;
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(names[(i + weekStart - 1) % 7 + 1]);
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
    }

    /** Position of the calendar's weekday in this bar, for weekStart 1 = Sunday, 2 = Monday, 7 = Saturday. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.getWeek() + 1;
        if (weekStart == 1) return week - 1;
        if (weekStart == 2) return week == 1 ? 6 : week - 2;
        return week == 7 ? 0 : week;
    }
}
