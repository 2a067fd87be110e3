/*
 * Thin wrapper that owns one TcpServer, created with the object. It passes opening on a port with
 * a callback, closing and channel counting straight through to that server.
 */
package com.lorrivex.mtk.sync;

import com.lorrivex.mtk.tcp.TcpCallback;
import com.lorrivex.mtk.tcp.TcpServer;

public class SyncServer
{
    public static final String TAG = "SYN";

    private TcpServer server_ = new TcpServer();

    public void close()
    {
        server_.close();
    }

    public void closeChannels()
    {
        server_.closeChannels();
    }

    public int numofChannels()
    {
        return server_.numofChannels();
    }

    public boolean open(int port, TcpCallback cb)
    {
        return server_.open(port, cb);
    }
}
