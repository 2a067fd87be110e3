/*
 * Encrypts and decrypts text with AES under a key derived from a password, and converts between
 * bytes and uppercase hex or binary-digit strings. httpEncrypt runs encrypt and renders the result
 * as hex, while httpDecrypt parses hex, runs decrypt and decodes the bytes in the given charset.
 * encrypt and decrypt build the key the same way, so they must change together. Failures there
 * print a stack trace and return null.
 */
package com.chinamobile.cmcc.encypt;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AES
{
  /**
   * Position in this string is the digit's value, so indexOf parses a nibble and charAt formats
   * one.
   */
  private static String hexStr = "0123456789ABCDEF";
  /**
   * Index i holds the four-bit form of nibble i, e.g. entry 10 is 1010.
   */
  private static String[] binaryArray = { "0000", "0001", "0010", "0011", "0100", "0101", "0110", "0111", "1000", "1001", "1010", "1011", "1100", "1101", "1110", "1111" };

  /**
   * Expects uppercase digits, two per byte; an odd last character is dropped because the length is
   * halved. Example: "A5" gives (10 << 4) | 5 = 0xA5.
   */
  public static byte[] hexStringToBinary(String hex)
  {
    byte[] bytes;
    if (hex == null)
    {
      bytes = null;
    }
    else
    {
      int i = hex.length() / 2;
      int j = i;
      bytes = new byte[j];

      for (int k = 0; k < i; k++)
      {
        bytes[k] = ((byte)((byte)(hexStr.indexOf(hex.charAt(2 * k)) << 4) | (byte)hexStr.indexOf(hex.charAt(1 + 2 * k))));
      }

    }

    return bytes;
  }

  public static String binaryToHexString(byte[] bytes)
  {
    String result;
    if (bytes == null)
    {
      result = null;
    }
    else
    {
      result = "";
      for (int i = 0; i < bytes.length; i++)
      {
        // Masking with 0xF0 removes the sign-extended bits of the widened byte, so byte -91 (0xA5)
        // gives high digit A and low digit 5.
        String highDigit = String.valueOf(hexStr.charAt((0xF0 & bytes[i]) >> 4));

        String lowDigit = String.valueOf(hexStr.charAt(bytes[i] & 0xF));
        String pair = new StringBuilder(String.valueOf(highDigit)).append(lowDigit).toString();
        result = new StringBuilder(String.valueOf(result)).append(pair).toString();
      }
    }
    return result;
  }

  public static String bytes2BinaryStr(byte[] bytes)
  {
    String result = "";

    // Each byte becomes eight characters, high nibble first, so 0xA5 yields 10100101; a null array
    // fails here.
    for (byte b : bytes)
    {
      int i = b;
      String withHighBits = new StringBuilder(String.valueOf(result)).append(binaryArray[((i & 0xF0) >> 4)]).toString();
      result = new StringBuilder(String.valueOf(withHighBits)).append(binaryArray[(i & 0xF)]).toString();
    }

    return result;
  }

  public static byte[] decrypt(byte[] content, String password, String charset)
  {
    try
    {
      KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
      SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
      // The generator is seeded from the password bytes before it produces the 128-bit key; mode 2
      // below is Cipher.DECRYPT_MODE.
      secureRandom.setSeed(password.getBytes(charset));
      keyGenerator.init(128, secureRandom);
      SecretKeySpec keySpec = new SecretKeySpec(keyGenerator.generateKey().getEncoded(), "AES");
      Cipher cipher = Cipher.getInstance("AES");
      cipher.init(2, keySpec);
      byte[] decrypted = cipher.doFinal(content);
      return decrypted;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static String httpDecrypt(String hex, String password, String charset)
  {
    byte[] encrypted = hexStringToBinary(hex);
    byte[] decrypted = decrypt(encrypted, password, charset);
    String str = null;
    // A failed decrypt leaves the result null rather than decoding nothing.
    if (decrypted != null)
      str = new String(decrypted, Charset.forName(charset));
    return str;
  }

  public static String httpEncrypt(String content, String password, String charset)
  {
    // A null from encrypt stays null, since binaryToHexString maps null to null.
    return binaryToHexString(encrypt(content, password, charset));
  }

  public static byte[] encrypt(String content, String password, String charset)
  {
    try
    {
      KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
      SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
      secureRandom.setSeed(password.getBytes(charset));

      int i = 128;
      keyGenerator.init(i, secureRandom);

      SecretKeySpec keySpec = new SecretKeySpec(keyGenerator.generateKey().getEncoded(), "AES");

      Cipher cipher = Cipher.getInstance("AES");

      byte[] plain = content.getBytes(charset);

      // 1 is Cipher.ENCRYPT_MODE.
      int j = 1;
      cipher.init(j, keySpec);

      byte[] encrypted = cipher.doFinal(plain);
      return encrypted;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
}
