package com.garriza.healthSDK.util2;

import com.lorrivex.mtk.log.Logger;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Formatting and checks for lists, byte arrays and strings, used in logs and forms.
 */
public final class ListFormatter {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private ListFormatter() {
    }

    /** One element per line; "null" for null. */
    public static String format(List<?> list) {
        if (list == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        for (Object o : list) {
            sb.append('\n').append(o);
        }
        return sb.append(list.isEmpty() ? "]" : "\n]").toString();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** Two hex digits a byte, e.g. {0x01, 0x2f} gives "012f". */
    public static String bytesToString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /** Logs the bytes in hex. */
    public static void logBytes(byte[] data) {
        Logger.beginDebug().p(bytesToString(data)).end();
    }
}
