/*
 * Formats bytes as uppercase hex with two digits per byte and no separators.
 */
package com.lanriren.util;

public class HexUtils {
	/**
	 * Convert byte[] to hex String.
	 * 
	 * @param bytes
	 * @return hex string
	 */
	public static String toHexString(byte[] bytes) {
	    StringBuilder sb = new StringBuilder(bytes.length * 2);
	    for (byte b : bytes) {
	    	// For a Byte, %X formats negative values as unsigned, so the byte -1 becomes "FF", not
	    	// "-1".
	    	sb.append(String.format("%02X", b));
	    }
	    return sb.toString();
	}
	
	public static String toHexString(byte[] bytes, int offset, int length) {
	    StringBuilder sb = new StringBuilder(bytes.length * 2);
	    // Reads bytes[offset] through bytes[offset+length-1]; a range past the array's end throws
	    // ArrayIndexOutOfBoundsException.
	    for (int i = offset; i < offset + length; i++) {
	    	sb.append(String.format("%02X", bytes[i]));
	    }
	    return sb.toString();
	}
}
