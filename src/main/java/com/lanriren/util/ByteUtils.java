/*
 * Reverses byte order into a new array and leaves the input unchanged: {1,2,3} becomes {3,2,1}.
 */
package com.lanriren.util;

public class ByteUtils {
	public static byte[] reverse(byte[] bytes) {
	    byte[] result = new byte[bytes.length];
	    for (int i = 0; i < bytes.length; i++) {
	    	result[bytes.length - i - 1] = bytes[i];
	    }
	    return result;
	}
}
