/*
 * Thin wrapper that owns one TcpClient, created with the object. It passes opening (hostname,
 * port, callback, timeout), closing and channel counting straight through to that client.
 */
package com.lorrivex.mtk.sync;

import com.lorrivex.mtk.tcp.TcpCallback;
import com.lorrivex.mtk.tcp.TcpClient;

public class SyncClient
{
    public static final String TAG = "SYN";

    private TcpClient client_ = new TcpClient();

    public void close()
    {
        client_.close();
    }

    public void closeChannels()
    {
        client_.closeChannels();
    }

    public int numofChannels()
    {
        return client_.numofChannels();
    }

    public boolean open(String hostname, int port, TcpCallback cb, int timeout)
    {
        return client_.open(hostname, port, cb, timeout);
    }
}
