// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), not served by any registry.
// The options a picker builder collects and the picker view reads.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;
    public ViewGroup decorView;

    public boolean cyclic1, cyclic2, cyclic3;
    /** Whether the time wheels wrap around at their ends. */
    public boolean cyclic;
    public int option1, option2, option3;
    public String label1, label2, label3;

    public boolean[] timeTypes = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;
    public int xOffsetYear, xOffsetMonth, xOffsetDay, xOffsetHours, xOffsetMinutes, xOffsetSeconds;

    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFd5d5d5;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true;
    public boolean outSideCancelable = true;
    public boolean isDialog;
    public boolean isCenterLabel = true;
    public boolean isRestoreItem;
    public boolean isAlphaGradient;
    public int bgColorWheel = Color.WHITE;

    public PickerOptions(int buildType) {
        this.type = buildType;
    }
}
