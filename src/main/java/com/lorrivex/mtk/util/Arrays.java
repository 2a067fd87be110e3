/*
 * Provides byte-array helpers: an equality test, plus copy methods that return zero-filled arrays
 * of the requested length.
 */
package com.lorrivex.mtk.util;

public class Arrays {
	public static boolean bytesEqual(byte[] b1, byte[] b2) {
		boolean eq = false;
		// Two nulls are equal; one null, or differing lengths, is not.
		if (b1 == null && b2 == null) {
			eq = true;
		} else if (b1 != null && b2 != null && b1.length == b2.length) {
			eq = true;
			for (int i = 0; i < b1.length; i++) {
				if (b1[i] != b2[i]) {
					eq = false;
					break;
				}
			}
		}
		return eq;
	}

	public static byte[] copyOf(byte[] original, int newLength) {
		byte[] dest = new byte[newLength];
		System.arraycopy(original, 0, dest, 0, Math.min(original == null ? 0 : original.length, newLength));
		return dest;
	}

	public static byte[] copyOfRange(byte[] original, int from, int to) {
		int newLength = to - from;
		// from greater than to is rejected; from equal to to yields an empty array.
		if (newLength < 0)
			throw new IllegalArgumentException(from + " > " + to);
		byte[] dest = new byte[newLength];
		// Copies only what the source holds past from: a 4-byte source with from 2 and to 6 copies
		// 2 bytes and leaves 2 zeros.
		System.arraycopy(original, from, dest, 0, Math.min((original == null ? 0 : original.length) - from, newLength));
		return dest;
	}
}
