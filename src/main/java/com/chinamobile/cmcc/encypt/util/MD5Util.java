package com.chinamobile.cmcc.encypt.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util
{
  /**
   * The password as the app sends it: MD5 of its UTF-8 bytes, 32 lower-case hex digits.
   */
  public static String encodePassword(String password)
  {
    if (password == null)
      return null;
    try
    {
      byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
      StringBuilder sb = new StringBuilder(32);
      for (byte b : digest)
        sb.append(String.format("%02x", b & 0xFF));
      return sb.toString();
    }
    catch (NoSuchAlgorithmException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
