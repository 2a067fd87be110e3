/*
 * Converts between Date values and display strings for dates, weeks, months and durations, with
 * Chinese labels for months, weekdays and repeat patterns. Whenever a formatter pattern is null,
 * parseDate and formatDate fall back to one static yyyy-MM-dd formatter that is created on first
 * use, and most string-based helpers here go through that shared formatter. The week helpers treat
 * a week as running from Monday through Sunday even though their Calendar starts weeks on Sunday,
 * so they shift by seven days before snapping to a weekday. Parsing helpers mostly report bad
 * input with null, an empty string, zero or a fixed default rather than an exception.
 */
package com.garriza.healthSDK.util2;

import android.content.Context;
import android.content.res.Resources;

import com.garriza.healthSDK.ResourceIds;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("all")
public class DateUtils {
    /**
     * Indexed by month minus one, so month "03" selects the third entry.
     */
    final static String[] chineseMonthNames = new String[]{"一月", "二月",
            "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月",
            "十二月"};


    /**
     * Lazily created by parseDate or formatDate, or replaced by initFormatter; every call with a
     * null pattern uses this one instance.
     */
    private static SimpleDateFormat sharedDateFormat;

    public static String padTwoDigits(int twoDigitsInt) {
        // Only 0 through 9 get a leading zero; 7 gives "07", while -5 stays "-5" and 100 stays
        // "100".
        return twoDigitsInt >= 0 && twoDigitsInt < 10 ? "0"
                + Integer.toString(twoDigitsInt) : twoDigitsInt + "";
    }

    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static void initFormatter() {
        sharedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    }

    public static Date parseDate(String dateString, String formatter)
            throws ParseException {

        // A non-null pattern gets a fresh formatter; a null pattern uses the shared one, creating
        // it below if this is the first use.
        SimpleDateFormat format = formatter == null ? sharedDateFormat
                : new SimpleDateFormat(formatter, Locale.CHINA);

        if (format == null) {
            initFormatter();
            format = sharedDateFormat;

        }
        // DateFormat.parse(String) reads from the start and ignores trailing text, so "yyyy-MM-dd
        // HH:mm" input parses to the date part; text that fails to parse there throws
        // ParseException.
        return format.parse(dateString);
    }

    public static String formatDate(Date date, String formatter) {
        // A null date yields null instead of a string.
        if (date == null)
            return null;

        SimpleDateFormat format = formatter == null ? sharedDateFormat
                : new SimpleDateFormat(formatter, Locale.CHINA);

        if (format == null) {
            initFormatter();
            format = sharedDateFormat;

        }
        return format.format(date);
    }

    public static String getChineseMonth(String date) {
        if (ListFormatter.isEmpty(date) || date.length() < 7)
            return "";
        // Characters 5 and 6 are the month of a yyyy-MM-dd string; a non-numeric pair makes
        // Integer.parseInt throw NumberFormatException.
        int month = Integer.parseInt(date.substring(5, 7));
        if (month > 0 && month < 13) {
            return chineseMonthNames[month - 1];
        }
        return "";
    }

    public static int getCurrentYear() {
        Calendar mycal = Calendar.getInstance();
        return mycal.get(mycal.YEAR);
    }

    /**
     * The argument is a count of seconds; 125 gives "02:05", zero or negative gives "00:00", and
     * minutes are not capped, so 6000 gives "100:00".
     */
    public static String formatMinutes(int seconds) {
        String formated_str = "";
        if (seconds <= 0) {
            formated_str = "00:00";
        } else {
            int minuts = (seconds) / 60;
            int secondsTmp = seconds % 60;
            formated_str = padTwoDigits(minuts) + ":" + padTwoDigits(secondsTmp);
        }
        return formated_str;
    }

    public static String addDays(String date, int addDays) {
        // With a zero offset the input comes back unchanged, without being parsed or checked.
        if (addDays != 0) {
            try {
                Date parsedDate = DateUtils.parseDate(date, null);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parsedDate);
                // Calendar.add carries across month and year ends, so adding 1 to a month's last
                // day yields the first of the next month; an unparseable input returns null.
                calendar.add(Calendar.DATE, addDays);
                parsedDate = calendar.getTime();
                return DateUtils.formatDate(parsedDate, null);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return date;
        }
    }

    public static String extractDatePart(String fullDate) {
        String s = "";
        if (!ListFormatter.isEmpty(fullDate)) {
            String[] str = fullDate.split(" ");
            // Keeps the text before the first space, or the whole string when it has none.
            s = str[0];
        }
        return s;
    }

    public static String extractTime(String dateTime) {
        String s = "";
        if (!ListFormatter.isEmpty(dateTime)) {
            String[] str = dateTime.split(" ");
            // Expects a space followed by a time such as "HH:mm:ss"; cutting at the last colon
            // turns that into "HH:mm".
            String s1 = str[1];
            s = s1.substring(0, s1.lastIndexOf(":"));
        }
        return s;
    }

    public static String formatMondayOfWeek(Date date, String formatter) {
        if (date == null)
            return null;
        Calendar c = Calendar.getInstance();
        // With Sunday as the first day, setting DAY_OF_WEEK moves within the Sunday-to-Saturday
        // week, so a Sunday date would jump forward to the following Monday without the step back
        // below.
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        c.setTime(date);
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            // 如果date刚好是本周日，则前移7天得本周一
            c.add(Calendar.DATE, -7);
        }
        // Worked example: a Sunday is first moved back 7 days to the previous Sunday, and Monday
        // of that Sunday-started week is six days before the original date, the Monday of its
        // Monday-to-Sunday week.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return DateUtils.formatDate(c.getTime(), formatter);
    }

    public static String formatSundayOfWeek(Date date, String formatter) {
        if (date == null)
            return null;
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        c.setTime(date);
        // For any other day, setting SUNDAY alone would land on the Sunday before it; moving ahead
        // a week first yields the Sunday that ends the Monday-to-Sunday week, e.g. a Wednesday
        // maps to the Sunday four days later.
        if (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            // 如果date不是周日，则后移7天再取周日
            c.add(Calendar.DATE, 7);
        }
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return DateUtils.formatDate(c.getTime(), formatter);
    }

    public static String formatWeekOffset(Date date, int weekOffset,
                                          String formatter) {
        if (date == null)
            return null;
        if (weekOffset == 0)
            return formatMondayOfWeek(date, formatter);
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        c.setTime(date);
        // The Sunday branch folds the same minus-seven correction as formatMondayOfWeek into the
        // offset: for a Sunday and weekOffset 1 it adds nothing, and setting Monday gives the next
        // day, the start of the following Monday-to-Sunday week.
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            // 如果date刚好是本周日，则前移7天得本周一
            c.add(Calendar.DATE, (weekOffset - 1) * 7);
        } else {
            c.add(Calendar.DATE, weekOffset * 7);
        }
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return DateUtils.formatDate(c.getTime(), formatter);
    }

    public static String formatSundayOffset(Date date, int weeks,
                                            String formatter) {
        if (date == null)
            return null;
        if (weeks == 0)
            return formatSundayOfWeek(date, formatter);
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        c.setTime(date);
        // Mirrors formatSundayOfWeek: a non-Sunday date adds one extra week to offset the backward
        // snap, so weeks = 1 from a Wednesday ends on the Sunday eleven days later.
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            c.add(Calendar.DATE, weeks * 7);
        } else {
            c.add(Calendar.DATE, (weeks + 1) * 7);
        }
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return DateUtils.formatDate(c.getTime(), formatter);

    }

    public static String formatMonthStart(Date date, String formatter) {
        if (date == null)
            return null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Only the day changes; the time of day carried by date stays in the result when the
        // pattern shows it.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return DateUtils.formatDate(c.getTime(), formatter);

    }

    /**
     * The first day of the month of a date string that starts with yyyy-MM-dd, as yyyy-MM-dd;
     * null when it cannot be read.
     */
    public static String formatMonthStart(String date) {
        if (date == null) {
            return null;
        }
        try {
            // Parses with the shared yyyy-MM-dd formatter and formats with it again through the
            // Date overload.
            return formatMonthStart(parseDate(date, null), null);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatMonthEnd(Date date, String formatter) {
        if (date == null)
            return null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // getActualMaximum reads the length of the current month, so the result falls on day 28,
        // 29, 30 or 31.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(c.DAY_OF_MONTH));
        return DateUtils.formatDate(c.getTime(), formatter);

    }

    public static String formatMonthStartOffset(Date date, int months,
                                                String formatter) {
        if (date == null)
            return null;
        if (months == 0)
            return formatMonthStart(date, formatter);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The month shift happens before the day is set, so the result is day 1 of the target
        // month.
        c.add(Calendar.MONTH, months);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return DateUtils.formatDate(c.getTime(), formatter);
    }

    public static String formatMonthEndOffset(Date date, int months,
                                              String formatter) {
        if (date == null)
            return null;
        if (months == 0)
            return formatMonthEnd(date, formatter);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, months);
        // The maximum is read after the month shift, so it is the last day of the target month; if
        // shifting from day 31 lands in a shorter month, Calendar clamps the day, and this line
        // then sets that month's last day.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(c.DAY_OF_MONTH));
        return DateUtils.formatDate(c.getTime(), formatter);
    }


    public static String formatDuration(int second) {
        String str_time = "";
        int temp = second;
        if (temp <= 0)
            str_time = "00:00:00";
        else {
            // Worked example: 3725 seconds gives 62 minutes, so the hours branch runs with hours
            // 1, minutes 2 and seconds 3725 - 3600 - 120 = 5, producing "01:02:05".
            int minutes = temp / 60;
            if (minutes < 60) {
                int seconds = temp % 60;
                str_time = "00:" + DateUtils.padTwoDigits(minutes) + ":"
                        + DateUtils.padTwoDigits(seconds);
            } else {
                int hours = minutes / 60;
                // More than 99 hours, that is 360000 seconds or more, prints the fixed cap
                // "99:59:59" so the hours field stays two digits.
                if (hours > 99)
                    str_time = "99:59:59";
                else {
                    minutes = minutes % 60;
                    int seconds = second - hours * 3600 - minutes * 60;
                    str_time = DateUtils.padTwoDigits(hours) + ":"
                            + DateUtils.padTwoDigits(minutes) + ":"
                            + DateUtils.padTwoDigits(seconds);
                }
            }
        }
        return str_time;
    }

    public static boolean isToday(String date) {
        Calendar c = Calendar.getInstance();
        Date toDay = c.getTime();
        // Uses the shared yyyy-MM-dd formatter, so only an exact string in that pattern matches.
        String sToDay = formatDate(toDay, null);
        return sToDay.equals(date);
    }

    public static String weekdayName(int dayoffset) {
        String day = "";
        // 0 means Monday through 6 meaning Sunday; each label starts with a space so concatenated
        // labels come out separated, and any other value gives "".
        switch (dayoffset) {
            case 0:
                day = " 周一";
                break;
            case 1:
                day = " 周二";
                break;
            case 2:
                day = " 周三";
                break;
            case 3:
                day = " 周四";
                break;
            case 4:
                day = " 周五";
                break;
            case 5:
                day = " 周六";
                break;
            case 6:
                day = " 周日";
                break;
        }
        return day;
    }

    public static String describeRepeat(String repeats) {
        if (ListFormatter.isEmpty(repeats))
            return "";
        // The three fixed patterns are checked first: all seven days off, all seven on, and Monday
        // to Friday on.
        if ("0000000".equals(repeats))
            return "从不";
        else if ("1111111".equals(repeats))
            return "每天";
        else if ("1111100".equals(repeats))
            return "工作日";
        else {
            StringBuffer buffer = new StringBuffer();
            // Position i in the string is a weekday, 0 being Monday, so "1010000" builds the
            // Monday and Wednesday labels joined; characters beyond the seventh add nothing.
            for (int i = 0, size = repeats.length(); i < size; i++) {
                if ('1' == repeats.charAt(i)) {
                    String dayofweek = weekdayName(i);
                    buffer.append(dayofweek);
                }
            }
            return buffer.toString();
        }
    }

    public static String formatBirthday(Context context, int year, int month) {
        Resources res = context.getResources();

        // year and month are passed as format arguments to the string resource.
        return res.getString(ResourceIds.birthday_format, year, month);
    }

    public static int parseYear(String str) {
        try {
            // Reads the digits before '年'; if that character is missing, indexOf gives -1 and
            // substring throws, as does null input, and the catch returns 1990.
            return Integer.parseInt(str.substring(0, str.indexOf('年')));
        } catch (Exception e) {
            return 1990;
        }
    }

    public static String formatMonthDay(String date) {
        if (ListFormatter.isEmpty(date))
            return "";
        DateFormat shortDf = DateFormat.getDateInstance(DateFormat.LONG,
                Locale.CHINA);
        try {
            String strResult = shortDf.format(parseDate(date, null));
            // Drops the first five characters of the long-form Chinese date, which removes the
            // year and its suffix when the year is four digits; an unparseable input returns null.
            return strResult.substring(5);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    public static int parseMonth(String str) {
        try {
            // Takes the text between '年' and '月'; any missing marker, null input or non-numeric
            // text falls to the default of 1.
            return Integer.parseInt(str.substring(str.indexOf('年') + 1,
                    str.indexOf('月')));
        } catch (Exception e) {
            return 1;
        }

    }

    public static int daysBetween(String smdate, String bdate) {
        long between_days = 0;
        try {
            Date startDate = parseDate(smdate, null);
            Date endDate = parseDate(bdate, null);
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);
            long time1 = cal.getTimeInMillis();
            cal.setTime(endDate);
            long time2 = cal.getTimeInMillis();
            // The count is inclusive: the same date gives 1 and the next day gives 2; rounding
            // absorbs a day that is an hour shorter or longer, and an end one day before the start
            // gives 0.
            between_days = Math.round((time2 - time1) / (double) (1000 * 3600 * 24)) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If either date fails to parse, between_days keeps its initial 0.
        return (int) between_days;
    }
}
