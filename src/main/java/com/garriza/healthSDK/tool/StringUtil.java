package com.garriza.healthSDK.tool;

import java.util.List;

/**
 * Small text helpers used by CalendarHelper and UserModuleAck.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isStringEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** "[a, b]" for a list, "null" for null. */
    public static String listToString(List<?> list) {
        return String.valueOf(list);
    }
}
