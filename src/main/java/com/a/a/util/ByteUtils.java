/*
 * Builds a string with one char per byte, skipping zero bytes; bytes above 0x7F are sign-extended,
 * so 0xE9 becomes U+FFE9.
 */
package com.a.a.util;

public class ByteUtils
{

    private static String VERSION = "1.0.2";
    
    public static String bytesToAscii(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            if (toChar(bytes[i]) != 0) {
                sb.append(toChar(bytes[i]));
            }
        }
        return sb.toString();
    }
    
    public static char toChar(int i) {
        return (char) i;
    }

}
