// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), not served by any registry.
// Wheels for year, month, day, hour, minute and second (as the type array enables), held to the
// range; returnData reports the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context, pickerOptions);
        initViews();
        String[] labels = {pickerOptions.labelYear, pickerOptions.labelMonth, pickerOptions.labelDay,
                pickerOptions.labelHours, pickerOptions.labelMinutes, pickerOptions.labelSeconds};
        for (int i = 0; i < 6; i++) {
            NumberPicker p = new NumberPicker(context);
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            final String label = labels[i] == null ? "" : labels[i];
            final int field = i;
            p.setFormatter(v -> (field == 1 ? v + 1 : v) + label);
            p.setOnValueChangedListener((picker, o, n) -> onWheel());
            p.setWrapSelectorWheel(pickerOptions.cyclic);
            p.setVisibility(pickerOptions.timeTypes[i] ? NumberPicker.VISIBLE : NumberPicker.GONE);
            wheels[i] = p;
            wheelBox.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    private Calendar current() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue(), 1, wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void onWheel() {
        setDate(current());
        if (mPickerOptions.timeSelectChangeListener != null) mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current().getTime());
    }

    /** Shows the date, held to the picker's range, and bounds each wheel by the range. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        Calendar start = mPickerOptions.startDate, end = mPickerOptions.endDate;
        if (start != null && c.before(start)) c = (Calendar) start.clone();
        if (end != null && c.after(end)) c = (Calendar) end.clone();
        boolean sameAsStart = true, sameAsEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int min = c.getActualMinimum(f), max = c.getActualMaximum(f);
            if (i == 0) {
                min = start != null ? start.get(f) : 1900;
                max = end != null ? end.get(f) : 2100;
            } else {
                if (sameAsStart && start != null) min = Math.max(min, start.get(f));
                if (sameAsEnd && end != null) max = Math.min(max, end.get(f));
            }
            int value = Math.max(min, Math.min(max, c.get(f)));
            wheels[i].setMinValue(Math.min(min, wheels[i].getMaxValue()));
            wheels[i].setMaxValue(max);
            wheels[i].setMinValue(min);
            wheels[i].setValue(value);
            sameAsStart = sameAsStart && start != null && value == start.get(f);
            sameAsEnd = sameAsEnd && end != null && value == end.get(f);
        }
    }

    public Date getTime() {
        return current().getTime();
    }

    /** Reports the picked date to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
    }
}
