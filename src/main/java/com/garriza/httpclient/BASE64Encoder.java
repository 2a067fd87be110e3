package com.garriza.httpclient;

/**
 * The name the medical-record upload uses for util2.Base64Encoder.
 */
public class BASE64Encoder extends com.garriza.healthSDK.util2.Base64Encoder {
}
