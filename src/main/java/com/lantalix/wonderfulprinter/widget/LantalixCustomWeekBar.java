/*
 * Shows a row of weekday labels, inflated from R.layout.custom_week_bar, that the calendar keeps
 * in step. onWeekStartChange relabels each child TextView for the week-start type. onDateSelected
 * moves the selected state from the previously marked child to the child for the new date,
 * remembered in selectedIndex.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.lantalix.beautifulprinter.R;

public class LantalixCustomWeekBar extends WeekBar {
    public int selectedIndex;

    public LantalixCustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * 根据周起始类型获取对应的星期文字
     */
    private String getWeekLabel(int index, int type) {
        // Maps a child position to an array entry by type. Type 1 reads it directly. Type 2 reads
        // one ahead, with 6 wrapping to 0. Any other type reads one behind, with 0 wrapping to 6.
        // So index 0 reads entry 1 under type 2 and entry 6 otherwise.
        String[] stringArray = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (type == 1) {
            return stringArray[index];
        } else if (type == 2) {
            return stringArray[index == 6 ? 0 : index + 1];
        } else {
            return stringArray[index == 0 ? 6 : index - 1];
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // selectedIndex starts at 0, so the first call clears child 0 before marking the new
        // child.
        getChildAt(selectedIndex).setSelected(false);
        int newSelectedIndex = getViewIndexByCalendar(calendar, weekStart);// 获取所选的index
        getChildAt(newSelectedIndex).setSelected(true);
        selectedIndex = newSelectedIndex;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView view = (TextView) getChildAt(i);
            view.setText(getWeekLabel(i, weekStart));
        }
    }
}
