package com.chinamobile.cmcc.encypt;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES with up to three keys applied in turn (ECB; an empty or null key is skipped). The text is
 * UTF-8, padded with PKCS5 before the first key; the result is upper-case hex. Each key string
 * gives its first 8 UTF-8 bytes, zero-filled.
 */
public class DES
{
  public static String strEnc(String data, String firstKey, String secondKey, String thirdKey)
  {
    if (data == null)
      return null;
    try
    {
      byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
      boolean padded = false;
      for (String key : new String[] { firstKey, secondKey, thirdKey })
      {
        if (key == null || key.length() == 0)
          continue;
        bytes = cipher(Cipher.ENCRYPT_MODE, key, !padded).doFinal(bytes);
        padded = true;
      }
      return Base64.parseByte2HexStr(bytes);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  public static String strDec(String data, String firstKey, String secondKey, String thirdKey)
  {
    byte[] bytes = Base64.parseHexStr2Byte(data);
    if (bytes == null)
      return null;
    try
    {
      String[] keys = { firstKey, secondKey, thirdKey };
      int first = -1;
      for (int i = 0; i < keys.length; i++)
      {
        if (keys[i] != null && keys[i].length() != 0 && first < 0)
          first = i;
      }
      for (int i = keys.length - 1; i >= 0; i--)
      {
        if (keys[i] == null || keys[i].length() == 0)
          continue;
        bytes = cipher(Cipher.DECRYPT_MODE, keys[i], i == first).doFinal(bytes);
      }
      return new String(bytes, StandardCharsets.UTF_8);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private static Cipher cipher(int mode, String key, boolean padding) throws Exception
  {
    byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
    Cipher cipher = Cipher.getInstance(padding ? "DES/ECB/PKCS5Padding" : "DES/ECB/NoPadding");
    cipher.init(mode, new SecretKeySpec(k, "DES"));
    return cipher;
  }
}
