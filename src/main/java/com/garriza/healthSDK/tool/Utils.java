package com.garriza.healthSDK.tool;

import com.garriza.healthSDK.util2.TimeFormatter;

/**
 * The relative-time text of the lists; the work is in util2.TimeFormatter.
 */
public final class Utils {

    private Utils() {
    }

    /** A seconds time stamp as text relative to now, "" for 0. */
    public static String getInterval(long time) {
        return TimeFormatter.formatRelativeTime(time);
    }
}
