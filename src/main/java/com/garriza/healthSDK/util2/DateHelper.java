/*
 * Static helpers around the device clock in its default time zone: the current epoch millis,
 * yyyy-MM-dd and yyyyMMdd renderings, exact string checks against today and yesterday, and the
 * number of the current quarter hour. Each method builds its own SimpleDateFormat, so calls share
 * no formatter state.
 */
package com.garriza.healthSDK.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper extends Date {

    public static Long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The argument is epoch milliseconds, so the calendar day shown depends on the default time
     * zone.
     */
    public static String formatDateMillis(long date) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        return dateformat.format(new Date(date));
    }

    /**
     * Only an exact, zero-padded yyyy-MM-dd string can match, and the comparison is a plain
     * equals.
     */
    public static boolean isTodayString(String date) {
        Calendar c = Calendar.getInstance();
        Date toDay = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(toDay).equals(date);
    }

    // 当天已过的第几个15分钟时段
    public static int getQuarterIndex() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String[] arrayStr = sdf.format(new Date()).split(":");
        int hours = Integer.parseInt(arrayStr[0]);
        int minutes = Integer.parseInt(arrayStr[1]);
        // Worked example: at 13:47 this gives 13*4 + 47/15 = 52 + 3 = 55, and results run from 0
        // just after midnight to 95 from 23:45 on.
        return (hours * 4) + (minutes / 15);
    }

    public static boolean isYesterday(String date) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so on the first of a month this
        // lands on the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        Date yesterday = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(yesterday).equals(date);
    }

    public static String getCompactToday() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date());
    }
}
