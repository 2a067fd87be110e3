package com.garriza.healthSDK.tool;

import com.garriza.healthSDK.util2.AesCipher;

/**
 * The saved-account cipher under the name UserConfig uses; the work is in util2.AesCipher (hex
 * text).
 */
public final class AESUtil {

    private AESUtil() {
    }

    public static String encrypt(String src, String key) {
        return AesCipher.encryptAes(src, key);
    }

    public static String decrypt(String src, String key) {
        return AesCipher.decryptHex(src, key);
    }
}
