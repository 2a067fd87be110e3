/*
 * Wraps a Calendar set to now or to given fields, exposing its parts with a 1-based month, Unix
 * seconds and formatted text. format2 turns a DateFormatType into text by picking one of nine
 * per-thread SimpleDateFormat holders, so formatting needs no locking. formatDate, formatDateTime,
 * formatYearMonth and toString are fixed choices of it. Each instance holds its own Calendar,
 * which nothing here changes after construction.
 */
package com.a.a.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WristbandTime
{

    private Calendar calendar;
    /**
     * Each holder builds its formatter on a thread's first get() and reuses it in that thread
     * afterwards.
     */
    private static final ThreadLocal<SimpleDateFormat> FORMAT_MM_DD = new MonthDayFormat();
    private static final ThreadLocal<SimpleDateFormat> FORMAT_MM_DD_HH_MM = new MonthDayTimeFormat();
    private static final ThreadLocal<SimpleDateFormat> FORMAT_YYYY_MM = new YearMonthFormat();
    private static final ThreadLocal<SimpleDateFormat> FORMAT_YYYY_MM_DD = new IsoDateFormat();
    private static final ThreadLocal<SimpleDateFormat> FORMAT_YYYY_MM_DD_HH_MM = new IsoDateTimeMinuteFormat();
    private static final ThreadLocal<SimpleDateFormat> FORMAT_YYYY_MM_DD_HH_MM_SS = new IsoDateTimeFormat();
    private static final ThreadLocal<SimpleDateFormat> FORMAT_HH_MM = new TimeMinuteFormat();
    private static final ThreadLocal<SimpleDateFormat> FORMAT_HH_MM_SS = new TimeFormat();
    private static final ThreadLocal<SimpleDateFormat> FORMAT_YYYYMMDD = new CompactDateFormat();
    
    
    
    /**
     * Sunday as first day changes only week-based fields, which no method here reads.
     */
    public WristbandTime() {
        calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
    }
    
    /**
     * Takes a 1-based month and shifts it for Calendar; milliseconds are not set, so they keep the
     * current clock's value. Out-of-range fields roll over under Calendar's default lenient mode,
     * so month 13 becomes January of the next year.
     */
    public WristbandTime(int year, int month, int day, int hour, int minute, int second) {
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
    }
    
    

    public Date getDate() {
        return calendar.getTime();
    }

    public String formatDate() {
        return format2(DateFormatType.yyyyMMdd);
    }

    public String formatDateTime() {
        return format2(DateFormatType.yyyyMMdd_HHmmss);
    }
    
    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }
    
    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }
    
    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
    
    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }
    
    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }
    
    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }
    
    public String formatYearMonth() {
        return format2(DateFormatType.yyyyMM);
    }

    public long getUnixTime() {
        // Integer division truncates: 1500 ms gives 1.
        return calendar.getTimeInMillis() / 1000;
    }
    
    
    /**
     * Returns Unknown for a type with no case, which here is yyyyMMddHHmm; a null type throws from
     * the switch. yyyyMMdd gives dashed text, while SyyyyMMdd gives digits only.
     */
    public String format2(DateFormatType type) {
        
        Date date = getDate();
        String ret = "Unknown";
        
        switch (type) {
        case MMdd:
            ret = FORMAT_MM_DD.get().format(date);
            break;
        case MMdd_HHmm:
            ret = FORMAT_MM_DD_HH_MM.get().format(date);
            break;
        case yyyyMM:
            ret = FORMAT_YYYY_MM.get().format(date);
            break;
        case yyyyMMdd:
            ret = FORMAT_YYYY_MM_DD.get().format(date);
            break;
        case yyyyMMdd_HHmm:
            ret = FORMAT_YYYY_MM_DD_HH_MM.get().format(date);
            break;
        case yyyyMMdd_HHmmss:
            ret = FORMAT_YYYY_MM_DD_HH_MM_SS.get().format(date);
            break;
        case HHmm:
            ret = FORMAT_HH_MM.get().format(date);
            break;
        case HHmmss:
            ret = FORMAT_HH_MM_SS.get().format(date);
            break;
        case SyyyyMMdd:
        	ret = FORMAT_YYYYMMDD.get().format(date);
        	break;
        }
        return ret;
    }
    
    @Override
    public String toString() {
        return formatDateTime();
    }


}
