package com.garriza.healthSDK.util2;

import android.util.Base64;

/**
 * Standard Base64 (no line breaks) of the device id and device name that every request sends.
 */
public class Base64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
