package com.garriza.healthSDK.network;

/**
 * The name HttpProxy and the upload screens use; the shared client lives in
 * com.garriza.httpclient.CustomerHttpClient.
 */
public class CustomerHttpClient extends com.garriza.httpclient.CustomerHttpClient {

    private CustomerHttpClient() {
    }
}
