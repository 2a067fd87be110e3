/*
 * Passes hex text, key and charset straight through to AES.httpDecrypt and AES.httpEncrypt.
 */
package com.chinamobile.cmcc.encypt.util;

import com.chinamobile.cmcc.encypt.AES;

public class AESUtil
{
  public static String decrypt(String httpData, String key, String dec)
  {
    return AES.httpDecrypt(httpData, key, dec);
  }
  public static String encrypt(String httpData, String key, String enc)
  {
    return AES.httpEncrypt(httpData, key, enc);
  }
}
