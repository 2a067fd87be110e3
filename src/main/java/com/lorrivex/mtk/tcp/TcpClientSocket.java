/*
 * Makes outgoing connections to one fixed address, using a separate Socket for each successful
 * connect. On success, the connected Socket goes to a TcpSocket and a fresh unconnected one is
 * swapped in for the next attempt. close, called from another thread, closes the current Socket to
 * abort a connect in progress and sets closed_, so connect gives up and no new Socket is made.
 */
package com.lorrivex.mtk.tcp;

import com.lorrivex.mtk.log.Logger;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

//==============================================================================
public class TcpClientSocket {
    public static final String TAG = "TCP";

    private Socket sock_;
    private volatile boolean closed_;
    private String peerIp_;
    private int peerPort_;

//------------------------------------------------------------------------------
    public TcpClientSocket(String ip, int port) {
        sock_ = new Socket();
        peerIp_ = ip;
        peerPort_ = port;
    }
    //--------------------------------------------------------------------------
    public synchronized void close() {
        closed_ = true;
        try {
            sock_.close();
        } catch(Exception e) {
            Logger.warn(TAG, e);
        }
    }
    //--------------------------------------------------------------------------
    private synchronized Socket renewSocket() {
        // Synchronized with close, so a close cannot slip in between reading and replacing sock_.
        // After close it keeps the closed Socket instead of making a new one.
        Socket old = sock_;
        if (!closed_) {
            sock_ = new Socket();
        }
        return old;
    }
    //--------------------------------------------------------------------------
    public TcpSocket connect() {
        TcpSocket sock = null;
        Logger.beginInfo(TAG).p("connecting to ").p(peerIp_).p(":").p(peerPort_).end();
        try {
            SocketAddress sa = new InetSocketAddress(peerIp_, peerPort_);
            sock_.connect(sa, TcpEnv.TCP_CONNECT_MAX_WAIT_MILLISECONDS);
        } catch (Exception e) {
            Logger.info(TAG, e);
            if (closed_) {
                Logger.beginInfo(TAG).p("cancelled connecting to ").p(peerIp_).end();
                return sock;
            }
        }
        // A failed attempt also swaps in a new Socket, so the next call starts from a fresh one.
        if (!sock_.isConnected()) {
            renewSocket();
        } else {
            Socket sk = renewSocket();
            sock = new TcpSocket().open(sk);
        }
        return sock;
    }

}
