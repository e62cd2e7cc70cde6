/*
 * Converts between date strings, epoch values and display text. This includes relative labels such
 * as today, yesterday, n days, months or years ago for lists and chat messages. Relative labels
 * compare against getTodayStartMillis and getYearStartMillis, which are computed in a fixed GMT+8
 * zone, while parsing and formatting use the device default zone and locale. Labels come from
 * string resources through StringUtils. Each method builds a new SimpleDateFormat per call.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.lantalix.beautifulprinter.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间转换助手
 */
public class DateTimeUtils {

    /**
     * 将 时间格式字符串 转换为 时间戳
     */
    public static String parseDateToTimestamp(String s, String format) {
        // An empty or null format falls back to the default pattern, and the input is read in the
        // device time zone.
        if (TextUtils.isEmpty(format)) format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            Logger.debug(e.getMessage());
            // A parse failure is logged and yields an empty string instead of an exception.
            return "";
        }
        long times = date.getTime();
        // Truncates to whole seconds: an instant of 90,500 ms gives "90".
        return String.valueOf(times / 1000);
    }

    /**
     * 获取当天时间的Millis
     */
    public static Long getTodayStartMillis() {
        // Midnight of today in GMT+8, not in the device zone. Milliseconds are not reset, so the
        // value is midnight plus the current 0–999 ms.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 格式化如回调中的时间为 2017-02-16 07:00:11
     */
    public static String normalizeIsoDate(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return "";
        }
        // Replaces every T in the string, not only the date/time separator.
        return timeStr.replace("T", " ");
    }

    /**
     * 返回今天、昨天或日期
     */
    public static String formatRelativeDay(long time) {
        // A value with fewer than 13 digits is read as seconds, so a 10-digit value is multiplied
        // by 1000. A 13-digit value is used as milliseconds.
        if (String.valueOf(time).length() < 13) {
            time = time * 1000;
        }
        Date date = new Date(time);
        long now = System.currentTimeMillis();
        // 获取日历
        Calendar calendar = Calendar.getInstance();
        // 设置日期为timet
        calendar.setTime(date);
        // 获取指定年份
        int targetYear = calendar.get(Calendar.YEAR);
        // 获取指定月份
        int targetMonth = calendar.get(Calendar.MONTH);
        // 获取指定天数（几号）
        int targetDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 获取指定月份的最大天数
        int targetMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 重新赋值calendar为系统当前时间
        calendar = Calendar.getInstance();
        // 设置calendar时间毫秒值
        calendar.setTimeInMillis(now);
        // 获取系统年份
        int currentYear = calendar.get(Calendar.YEAR);
        // 获取系统月份
        int currentMonth = calendar.get(Calendar.MONTH);
        // 获取系统日（当前第几号）
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 判断是否是同一天
        boolean isToDay = false;
        if (currentDay == targetDay && currentMonth == targetMonth && currentYear == targetYear) {
            // 是同一天
            isToDay = true;
        }

        // 判断是否是昨天
        boolean isYesterday = false;
        // Yesterday means under 48 hours ago, with the day of month either one less, or today
        // being the 1st and the target the last day of its month. Both days are read in the device
        // zone.
        if ((calendar.getTimeInMillis() - date.getTime()) < (60 * 60 * 48 * 1000)
                && (calendar.get(Calendar.DAY_OF_MONTH) - targetDay == 1 ||
                (calendar.get(Calendar.DAY_OF_MONTH) == 1
                        && targetMaxDay == targetDay))) {
            // 昨天
            isYesterday = true;
        }

        // Today takes precedence over yesterday. Anything else is printed as a full yyyy年MM月dd日
        // date in the default locale.
        if (isToDay)
            return StringUtils.getString(R.string.today);
        if (isYesterday)
            return StringUtils.getString(R.string.yesterday);

        return formatChineseDate(date);
    }

    /**
     * 时间获取，今天、昨天、前天、日期
     */
    public static String formatTimeWithRelative(long time) {

        // time is in milliseconds. The formatted string always has the yyyy-MM-dd HH:mm:ss shape,
        // so characters 11–15 are the HH:mm part that every branch uses.
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = sf.format(d);

        String Time;
        // Values after today's GMT+8 start, and any value at or below zero, are labelled today.
        if (time > getTodayStartMillis() || time <= 0) {
            Time = dateStr.substring(11, 16) + "  " + StringUtils.getString(R.string.today);
        } else {
            // Whole days between today's start and time, floored, so 30 hours before the start
            // gives 1. The branches test relative + 1: 0 means yesterday, 1 means the day before
            // yesterday, and 2 to 29 print relative + 1 days (relative 5 shows 6).
            long relative = (getTodayStartMillis() - time) / (1000 * 60 * 60 * 24);
            if (relative + 1 > 0 && relative + 1 <= 1) {
                Time = dateStr.substring(11, 16) + "  " + StringUtils.getString(R.string.yesterday);
            } else if (relative + 1 > 1 && relative + 1 <= 2) {
                Time = dateStr.substring(11, 16) + "  " + StringUtils.getString(R.string.the_day_before_yesterday);
            } else if (relative + 1 > 2 && relative + 1 <= 30) {
                Time = dateStr.substring(11, 16) + "  " + (relative + 1) + StringUtils.getString(R.string.the_day_before_n);
            } else if (relative + 1 > 30 && relative + 1 <= 360) {
                // Months use relative / 30 with integer division: relative 100 shows 3.
                Time = dateStr.substring(11, 16) + "  " + relative / 30 + StringUtils.getString(R.string.the_month_before_n);
            } else if (relative + 1 > 360) {
                // Years divide by 30 and then by 12: relative 400 gives 13, then 1.
                Time = dateStr.substring(11, 16) + "  " + relative / 30 / 12 + StringUtils.getString(R.string.the_year_before_n);
            } else {
                Time = dateStr.substring(11, 16) + "  ";
            }
        }
        return Time;
    }

    /**
     * 聊天记录时间显示规则
     */
    public static String formatChatTime(String creatime) {
        // Stays empty and is returned as is if parsing fails below.
        String time = "";
        if (TextUtils.isEmpty(creatime)) {
            return "";
        }
        // Expects yyyy-MM-dd HH:mm:ss after the T replacement. Input shorter than 16 characters
        // throws StringIndexOutOfBoundsException from substring, and that exception is not caught
        // here.
        creatime = creatime.replace("T", " ");

        // The slices keep their separators: year is "yyyy-", month "MM-", and day is "dd" plus a
        // space. So month + day reads "MM-dd " and year + month + day reads "yyyy-MM-dd ".
        String year = creatime.substring(0, 5);
        String month = creatime.substring(5, 8);
        String day = creatime.substring(8, 11);
        String hour = creatime.substring(11, 16);	//截取当天具体时间，格式是小时：分钟
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");	//解析用的时间格式
        try {
            Date date;
            date = sdf.parse(creatime);
            long msgTime = date.getTime();

            long timeOffset = getTodayStartMillis();
            long toDayTime = System.currentTimeMillis();	//获取系统时间

            // For a message from today: a time ahead of the clock shows 1 minute, and under an
            // hour shows whole minutes, with 0 shown as 1 (125 s ago gives 2). An hour or more
            // shows HH:mm.
            if (msgTime >= timeOffset) {		//消息显示当天的样式时间
                long lastTime = toDayTime - msgTime;
                if (lastTime < 0) {
                    time = "1" + StringUtils.getString(R.string.the_minute_before_n);
                } else if (lastTime < 1000 * 60 * 60) {	 //小时内
                    long lastMinute = lastTime / (60 * 1000);
                    if (lastMinute == 0) {
                        time = "1" + StringUtils.getString(R.string.the_minute_before_n);
                    } else {
                        time = lastMinute + StringUtils.getString(R.string.the_minute_before_n);
                    }
                } else {
                    time = hour;
                }
            } else if (msgTime < timeOffset && msgTime >= timeOffset - 24 * 60 * 60 * 1000) {	//昨天
                time = StringUtils.getString(R.string.yesterday) + hour;
            } else if (msgTime >= getYearStartMillis()) {	//今年显示月日
                time = month + day;
            } else {	//除了今年，就是历史以前的年月日显示
                time = year + month + day;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 格式化时间戳.
     *
     * @param timestamp timestamp
     * @param format    支持自定义格式.默认yyyy-MM-dd HH:mm:ss
     * @return formatted time string
     */
    public static String formatTimestamp(String timestamp, String format) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        if (TextUtils.isEmpty(format)) format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // timestamp is in seconds, and appending "000" turns it into milliseconds: "90" becomes
        // 90000. Non-numeric text throws NumberFormatException.
        return simpleDateFormat.format(new Date(Long.valueOf(timestamp + "000")));
    }

    /**
     * 获取当前年份的long值
     */
    public static Long getYearStartMillis() {
        // Start of the current year in GMT+8, day of year 1 at 00:00:00. As in
        // getTodayStartMillis, the milliseconds keep their current value.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        cal.add(Calendar.YEAR, 0);
        cal.add(Calendar.MONTH, 0);
        cal.add(Calendar.DATE, 0);
        cal.set(Calendar.DAY_OF_YEAR, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    /***
     * 根据日期格式来格式化date日期
     */
    public static String formatDate(String DateFormat, Date date) {
        // The pattern is used as given, and month and weekday names follow the device default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 格式化日期为中国习惯 即yyyy年MM月dd日
     */
    public static String formatChineseDate(Date date) {
        return formatDate("yyyy年MM月dd日", date);
    }
}
