package com.chinamobile.cmcc.encypt;

import java.io.IOException;

/**
 * Standard base64 and upper-case hex conversions used by Base64Util.
 */
public class Base64
{
  public static String base64Encode(byte[] data)
  {
    return (data == null) ? null : java.util.Base64.getEncoder().encodeToString(data);
  }

  public static byte[] base64Decode(String text) throws IOException
  {
    if (text == null)
      return null;
    try
    {
      return java.util.Base64.getMimeDecoder().decode(text);
    }
    catch (IllegalArgumentException e)
    {
      throw new IOException(e);
    }
  }

  /**
   * Two hex digits per byte, either case; null when the text is null or of odd length.
   */
  public static byte[] parseHexStr2Byte(String hex)
  {
    if (hex == null || (hex.length() & 1) != 0)
      return null;
    byte[] bytes = new byte[hex.length() / 2];
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    return bytes;
  }

  public static String parseByte2HexStr(byte[] bytes)
  {
    if (bytes == null)
      return null;
    StringBuilder sb = new StringBuilder(bytes.length * 2);
    for (byte b : bytes)
      sb.append(String.format("%02X", b & 0xFF));
    return sb.toString();
  }
}
