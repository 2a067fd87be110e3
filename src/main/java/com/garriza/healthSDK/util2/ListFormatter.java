package com.garriza.healthSDK.util2;

import android.util.Log;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Text helpers for logging lists and byte frames, and for checking strings.
 */
public class ListFormatter {

	private static final String TAG = "ListFormatter";
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/** One element per line, each by its toString; "null" for a null list. */
	public static String format(List<?> list) {
		if (list == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder("[");
		for (Object item : list) {
			sb.append('\n').append(item);
		}
		return sb.append(list.isEmpty() ? "]" : "\n]").toString();
	}

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isValidEmail(String email) {
		return email != null && EMAIL.matcher(email.trim()).matches();
	}

	/** Two lower-case hex digits per byte, no separator: {0x01, 0xab} gives "01ab". */
	public static String bytesToString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	public static void logBytes(byte[] bytes) {
		Log.d(TAG, bytesToString(bytes));
	}
}
