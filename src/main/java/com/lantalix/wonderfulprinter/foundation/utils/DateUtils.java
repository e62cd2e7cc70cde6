/*
 * Calendar helpers for the weekday of a yyyy-MM-dd date and for the length of a month, both in the
 * device default zone.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间相关
 */

public class DateUtils {

    /**
     * get Day of week
     *
     * @param date (yyyy-MM-dd)
     * @return day of week (0～6)
     */
    public static int getDayOfWeek(String date) {
        int day = -1;
        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date currentDate = format.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(currentDate);
            day = cal.get(Calendar.DAY_OF_WEEK);
            // Calendar numbers Sunday 1 to Saturday 7, so subtracting one gives Sunday 0 to
            // Saturday 6. A parse failure keeps -1.
            day--;  //(0~6)
        } catch (ParseException p) {
            p.printStackTrace();
        }
        return day;
    }

    /**
     * 获取当前某年某月的天数
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // month is 1-based. Rolling DATE back from the 1st wraps to the month's last day without
        // changing the month, so a leap-year February gives 29.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }
}
