package com.garriza.httpclient;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * The one HttpClient every backend call goes through. Its cookie store keeps the session cookie
 * that the login reply sets, so later calls are made as the logged-in user.
 */
public class CustomerHttpClient {

    private static final int TIMEOUT_MILLIS = 20000;

    private static HttpClient httpClient;

    private static final CookieStore cookieStore = new BasicCookieStore();

    protected CustomerHttpClient() {
    }

    public static synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            PoolingHttpClientConnectionManager manager = new PoolingHttpClientConnectionManager();
            manager.setMaxTotal(20);
            manager.setDefaultMaxPerRoute(10);
            RequestConfig config = RequestConfig.custom()
                    .setConnectTimeout(TIMEOUT_MILLIS)
                    .setSocketTimeout(TIMEOUT_MILLIS)
                    .setConnectionRequestTimeout(TIMEOUT_MILLIS)
                    .build();
            httpClient = HttpClients.custom()
                    .setConnectionManager(manager)
                    .setDefaultCookieStore(cookieStore)
                    .setDefaultRequestConfig(config)
                    .build();
        }
        return httpClient;
    }
}
