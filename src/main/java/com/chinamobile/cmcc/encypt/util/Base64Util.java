/*
 * decrypt parses hex into bytes and Base64-encodes them; encrypt Base64-decodes its input and
 * renders the bytes as hex, returning null after an IOException.
 */
package com.chinamobile.cmcc.encypt.util;

import com.chinamobile.cmcc.encypt.Base64;

import java.io.IOException;

public class Base64Util
{

  public static String decrypt(String httpData)
  {
    return Base64.base64Encode(Base64.parseHexStr2Byte(httpData));
  }

  public static String encrypt(String httpData)
  {
    try
    {
      String str = Base64.parseByte2HexStr(Base64.base64Decode(httpData));
      return str;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return null;
  }
}
