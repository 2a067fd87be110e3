/*
 * Builds one pooled Apache HttpClient on first use and hands that instance to every caller, with a
 * process-wide cookie store so cookies set by one response go out with later requests. Plain http
 * uses the library's socket factory; https uses TlsSocketFactory, which connects a plain socket,
 * wraps it in TLS with host-name checking, and completes the handshake before returning it.
 */
package com.garriza.httpclient;

import org.apache.http.HttpHost;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The one HttpClient every backend call goes through. Its cookie store keeps the session cookie
 * that the login reply sets, so later calls are made as the logged-in user.
 */
public class CustomerHttpClient {

    /**
     * Applied three ways: to the TCP connect, to each wait for data, and to waiting for a free
     * pooled connection.
     */
    private static final int TIMEOUT_MILLIS = 20000;

    private static HttpClient httpClient;

    /**
     * Static and final, so every request through the client reads and writes the same cookies.
     */
    private static final CookieStore cookieStore = new BasicCookieStore();

    protected CustomerHttpClient() {
    }

    /**
     * Synchronized so that concurrent first calls build only one client and one connection pool.
     */
    public static synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            // https goes through the platform's TLS socket factory: the Android class path also
            // holds an older org.apache.http.conn.ssl, which httpclient's own TLS factory cannot
            // load against.
            Registry<ConnectionSocketFactory> schemes = RegistryBuilder.<ConnectionSocketFactory>create()
                    .register("http", PlainConnectionSocketFactory.getSocketFactory())
                    .register("https", new TlsSocketFactory())
                    .build();
            PoolingHttpClientConnectionManager manager = new PoolingHttpClientConnectionManager(schemes);
            // At most 20 open connections overall and 10 to any one route; further requests wait
            // up to the timeout for a free connection.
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

    /** TLS with the platform's trust store and host-name check. */
    private static final class TlsSocketFactory implements LayeredConnectionSocketFactory {

        private final SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();

        @Override
        public Socket createSocket(HttpContext context) throws IOException {
            // An unconnected plain socket; TLS is layered on only after connectSocket has
            // connected it.
            return new Socket();
        }

        @Override
        public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host,
                InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpContext context)
                throws IOException {
            Socket sock = socket != null ? socket : createSocket(context);
            if (localAddress != null) {
                sock.bind(localAddress);
            }
            sock.connect(remoteAddress, connectTimeout);
            // Passes the host name from HttpHost, not the resolved address, so the certificate is
            // checked against the name that was requested.
            return createLayeredSocket(sock, host.getHostName(), remoteAddress.getPort(), context);
        }

        @Override
        public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context)
                throws IOException {
            // autoClose is true, so closing the TLS socket also closes the underlying TCP socket.
            SSLSocket ssl = (SSLSocket) factory.createSocket(socket, target, port, true);
            SSLParameters params = ssl.getSSLParameters();
            // A bare SSLSocket checks no host name; with this setting the handshake fails when the
            // certificate does not match the target.
            params.setEndpointIdentificationAlgorithm("HTTPS");
            ssl.setSSLParameters(params);
            // Forces the handshake now, so certificate and host-name failures surface during
            // connect rather than on the first write.
            ssl.startHandshake();
            return ssl;
        }
    }
}
