/*
 * Encrypts strings with AES in ECB mode with PKCS5 padding and returns uppercase hex, and decrypts
 * such hex back to text. encryptAes and decryptHex convert between text, UTF-8 bytes and hex,
 * while encryptBytes and decryptBytes do the cipher work with a key from buildAesKey. Both
 * byte-level methods print any failure and return null.
 */
package com.garriza.healthSDK.util2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密/解密，输出格式是hex格式
 * 
 */
public class AesCipher {

	/**
	 * AES加密
	 * 
	 * @param src
	 *            原始字符串
	 * @param key
	 *            密钥
	 * @return 加密结果（hex编码）
	 */
	public static String encryptAes(String src, String key) {
		byte[] source = null;
		try {
			source = src.getBytes("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] encrypt = encryptBytes(source, key);
		return toHex(encrypt);
	}

	/**
	 * Masks each byte to 0..255 and pads it to two digits, so the output is twice the input
	 * length, e.g. byte -1 gives "FF" and byte 5 gives "05".
	 */
	public static String toHex(byte[] buf) {
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			String h = Integer.toHexString(buf[i] & 0xFF);
			if (h.length() == 1)
				result.append("0");
			result.append(h);
		}
		return result.toString().toUpperCase();
	}

	/**
	 * Right-pads the key with '0' characters or cuts it to 32 characters, then keeps the first 32
	 * UTF-8 bytes; every character takes at least one byte, so the result is always a 32-byte AES
	 * key, e.g. "abc" becomes "abc" followed by 29 '0' characters.
	 */
	private static SecretKeySpec buildAesKey(String key) {
		key = key != null ? key : "";
		StringBuffer keyValue = new StringBuffer(32);
		keyValue.append(key);
		while (keyValue.length() < 32) {
			keyValue.append("0");
		}
		if (keyValue.length() > 32)
			keyValue.setLength(32);
		byte[] keyValue_bt = null;
		try {
			keyValue_bt = keyValue.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		if (keyValue_bt.length > 32)
			keyValue_bt = Arrays.copyOf(keyValue_bt, 32);
		return new SecretKeySpec(keyValue_bt, "AES");
	}

	/**
	 * AES加密
	 * 
	 * @param data
	 *            原始字节码
	 * @param key
	 *            密钥
	 * @return 加密后的字节码
	 */
	public static byte[] encryptBytes(byte[] data, String key) {

		byte[] encrypted = null;
		try {
			SecretKeySpec keyspec = buildAesKey(key);
			System.out.println(keyspec);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, keyspec);
			encrypted = cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encrypted;
	}

	/**
	 * AES解密
	 * 
	 * @param src
	 *            加密字符串
	 * @param key
	 *            密钥
	 * @return 解密后的信息
	 */
	public static String decryptHex(String src, String key) {
		// Returns null when decryptBytes fails, otherwise the decrypted bytes read as UTF-8.
		byte[] source = null;
		try {
			source = hexToBytes(src);
		} catch (Exception e) {
			e.printStackTrace();
		}

		byte[] org = decryptBytes(source, key);

		try {
			return org != null ? new String(org, "UTF-8") : null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads pairs of hex digits in either case; a string shorter than two characters or null gives
	 * an empty array, and an odd last digit is dropped, e.g. "0aF" gives the single byte 0x0A.
	 */
	private static byte[] hexToBytes(String str) {
		byte[] result;

		if (str == null || str.length() < 2) {
			result = new byte[0];
		} else {

			str = str.toLowerCase();

			int len = str.length();

			result = new byte[len / 2];
			for (int i = 0; i < len / 2; i++) {
				String cur_byte = str.substring(i * 2, i * 2 + 2);
				result[i] = (byte) (Integer.parseInt(cur_byte, 16) & 0xff);
			}
		}

		return result;
	}

	/**
	 * AES解密
	 * 
	 * @param data
	 *            加密字节码
	 * @param key
	 *            密钥
	 * @return 解密后的字节码
	 */
	public static byte[] decryptBytes(byte[] data, String key) {
		byte[] original = null;

		try {
			SecretKeySpec keyspec = buildAesKey(key);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, keyspec);
			original = cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return original;
	}

}
