/*
 * Holds a standalone main that prints ten to the power three, 1000.0, and a private helper that
 * formats a date-time string whose parts are joined by T.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import com.blankj.utilcode.util.TimeUtils;

public class Test {
    public static int i;

    /**
     * If TimeUtils finds the date is today, returns the part after T. Otherwise returns the part
     * before T with dashes turned into dots, and that path needs a T in the input.
     */
    private static String checkMsgTimeIsToday(String dateTimeStr) {
        int index = dateTimeStr.indexOf("T");
        String date = dateTimeStr.replace("T", " ");
        if (TimeUtils.isToday(date)) {
            index++;
            return date.substring(index);
        }
        return date.replace("-", ".").substring(0, index);
    }

    public static void main(String []args){
        double result = Math.pow(10 , Math.abs(3));
        System.out.println(result);
    }
}
