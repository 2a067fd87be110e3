/*
 * Holds one encrypting and one decrypting Cipher, both initialised once in the constructor with
 * the same 16-byte key and IV. encrypt() first rounds the input up to a multiple of 16 bytes,
 * while decrypt() returns the result still at block length. getValidSize() recovers the length
 * before any trailing zero bytes. The static helpers size keys and data through this package's own
 * Arrays.copyOf.
 */
package com.lorrivex.mtk.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * <pre>
 * AES128 in CBC mode without cipher padding
 * data, key and init vector are padded with byte 0
 * </pre>
 * 
 */
public class AES {
	public static final String TRANSFORMATION = "AES/CBC/NoPadding";
	public static final String ALGORITHM = "AES";

	private Cipher encoder;
	private Cipher decoder;
	private SecretKeySpec keySpec;
	private IvParameterSpec ivBytes;

	public AES(byte[] key, byte[] initVector) throws InvalidAlgorithmParameterException, InvalidKeyException,
	        NoSuchAlgorithmException, NoSuchPaddingException {
		// Null is rejected before checkKey(), which would otherwise fail on key.length without
		// naming the argument.
		if (key == null) {
			throw new NullPointerException("key is null");
		}
		// Keys longer than 16 bytes are truncated and shorter ones zero-filled, so the cipher is
		// always AES-128.
		key = checkKey(key);
		if (initVector == null) {
			throw new NullPointerException("initVector is null");
		}
		initVector = checkKey(initVector);

		keySpec = new SecretKeySpec(key, ALGORITHM);
		ivBytes = new IvParameterSpec(initVector);

		// doFinal() returns each Cipher to this initialised state, so one instance serves any
		// number of calls.
		encoder = Cipher.getInstance(TRANSFORMATION);
		encoder.init(Cipher.ENCRYPT_MODE, keySpec, ivBytes);

		decoder = Cipher.getInstance(TRANSFORMATION);
		decoder.init(Cipher.DECRYPT_MODE, keySpec, ivBytes);
	}

	public static byte[] checkData(byte[] data) {
		int size = data.length;
		// Rounds up to a multiple of 16: 20 bytes gives (35 >> 4) << 4 = 32, while a length of 16
		// or 0 is left alone and the same array is returned.
		size = ((size + 15) >> 4) << 4;
		if (size != data.length) {
			data = AES.padding(data, size);
		}
		return data;
	}

	public static byte[] checkKey(byte[] key) {
		if (key.length < 16) {
			key = AES.padding(key, 16);
		} else if (key.length > 16) {
			// Arrays here is this package's class, not java.util.Arrays.
			key = Arrays.copyOf(key, 16);
		}
		return key;
	}

	public static int getValidSize(byte[] data) {
		int size = data.length;
		// Stops at the first nonzero byte from the end; an all-zero array gives 0, and plaintext
		// ending in genuine zero bytes is reported shorter than it was.
		while (size > 0 && data[size - 1] == 0x00) {
			size--;
		}
		return size;
	}

	public static byte[] padding(byte[] key, int size) {
		return AES.padding(key, size, (byte) 0);
	}

	public static byte[] padding(byte[] key, int size, byte padding) {
		int i = key.length;
		// The copy is zero-filled past the old length, or cut if size is smaller; the loop then
		// writes the padding byte over only the added positions.
		key = Arrays.copyOf(key, size);
		while (i < key.length) {
			key[i++] = padding;
		}
		return key;
	}

	public byte[] decrypt(byte[] data) throws BadPaddingException, IllegalBlockSizeException {
		// With NoPadding the input length must already be a multiple of 16, otherwise
		// IllegalBlockSizeException is thrown; no zero bytes are stripped here.
		data = decoder.doFinal(data);
		return data;
	}

	public byte[] encrypt(byte[] data) throws BadPaddingException, IllegalBlockSizeException {
		data = AES.checkData(data);
		data = encoder.doFinal(data);
		return data;
	}

}
