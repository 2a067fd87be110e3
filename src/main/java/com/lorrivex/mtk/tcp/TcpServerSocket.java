/*
 * Wraps a listening ServerSocket. open binds a port, accept blocks for one client and returns it
 * as a configured TcpSocket, and close shuts the listener. Failures are logged and reported as
 * false, null or port 0 rather than thrown.
 */
package com.lorrivex.mtk.tcp;

import com.lorrivex.mtk.log.Logger;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

//==============================================================================
public class TcpServerSocket {
    public static final String TAG = "TCP";

    private ServerSocket sock_;
//------------------------------------------------------------------------------
    public TcpSocket accept() {
        TcpSocket sock = null;
        // Returns null when not opened, when accept throws (as it does after a close from another
        // thread), or when TcpSocket.open fails.
        if (null != sock_) {
            Socket skSocket = null;
            try {
                skSocket = sock_.accept();
            } catch (Exception e) {
                Logger.warn(TAG, e);
            }
            if (null != skSocket)
                sock = new TcpSocket().open(skSocket);
        }
        return sock;
    }
    //--------------------------------------------------------------------------
    public void close() {
        if (null != sock_) {
            try {
                sock_.close();
            } catch(Exception e) {
                Logger.warn(TAG, e);
            }
            sock_ = null;
        }
    }
    //--------------------------------------------------------------------------
    public int getLocalPort() {
        return null == sock_ ? 0 : sock_.getLocalPort();
    }
    //--------------------------------------------------------------------------
    public boolean open(int port) {
        // Reopening closes any previous listener first.
        close();
        boolean b = false;
        try {
            sock_ = new ServerSocket();
        } catch(Exception e) {
            Logger.error(TAG, e);
            sock_ = null;
        }
        if (null != sock_) {
            try {
                // Set before bind, where Java applies it, so a restart can rebind a port that is
                // still in TIME_WAIT.
                sock_.setReuseAddress(true);
                // Binds all local addresses, or only the one the mtk.tcp.bind system property
                // names. Port 0 picks a free port, readable via getLocalPort().
                String host = System.getProperty("mtk.tcp.bind");
                sock_.bind(null == host ? new InetSocketAddress(port) : new InetSocketAddress(host, port));
                b = true;
            } catch (Exception e) {
                Logger.error(TAG, e);
                // A failed bind leaves sock_ null, so getLocalPort then reports 0 and accept
                // returns null.
                close();
            }
        }
        return b;
    }
}
