package com.garriza.healthSDK.tool;

import com.garriza.healthSDK.util2.DateHelper;

/**
 * The date helpers under the name the band and step proxies import; the work is done by
 * util2.DateHelper.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** yyyy-MM-dd of the given time. */
    public static String formatDate(long millis) {
        return DateHelper.formatDateMillis(millis);
    }

    public static boolean isToday(String date) {
        return DateHelper.isTodayString(date);
    }

    public static boolean isYesterday(String date) {
        return DateHelper.isYesterday(date);
    }
}
