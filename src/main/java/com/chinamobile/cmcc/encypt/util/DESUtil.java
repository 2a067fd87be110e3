/*
 * Forwards text to DES.strDec or DES.strEnc with three key strings, either the static defaults
 * below or ones passed by the caller.
 */
package com.chinamobile.cmcc.encypt.util;

import com.chinamobile.cmcc.encypt.DES;

public class DESUtil
{
  /**
   * These defaults are public and non-final, so reassigning them changes every later one-argument
   * call.
   */
  public static String key1 = "DES_KEY_PART_1";
  public static String key2 = "DES_KEY_PART_2";
  public static String key3 = "DES";
  public static String decrypt(String httpData)
  {
    return DES.strDec(httpData, key1, key2, key3);
  }

  public static String decrypt(String httpData, String key1, String key2, String key3)
  {
    return DES.strDec(httpData, key1, key2, key3);
  }

  public static String encrypt(String httpData)
  {
    return DES.strEnc(httpData, key1, key2, key3);
  }

  public static String encrypt(String httpData, String key1, String key2, String key3)
  {
    return DES.strEnc(httpData, key1, key2, key3);
  }
}
