/*
 * Keeps a pool of client connections to one server alive and spreads sends across that pool.
 * ConnectThread loops: while it holds fewer channels than requested, it connects one socket, waits
 * for the server's first frame, wraps the socket in a TcpChannel with itself as callback, and
 * registers it by local address; otherwise it sleeps about 5 s. It forwards each callback to the
 * user's TcpCallback and removes channels as they close, so a later pass reconnects them.
 * TcpClient only delegates to the current ConnectThread, and Test is a console client built on it.
 */
package com.lorrivex.mtk.tcp;

import com.lorrivex.mtk.log.LogLevel;
import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.log.SimpleLogger;
import com.lorrivex.mtk.util.SimpleThread;
import com.lorrivex.mtk.util.Util;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

//==============================================================================
public class TcpClient {
    public static final String TAG = "TCP";

    /**
     * An unopened placeholder, so connected, send and the others work before open and report no
     * channels.
     */
    private ConnectThread connectThread_ = new ConnectThread();

//------------------------------------------------------------------------------
    static class ConnectThread extends SimpleThread implements TcpCallback {
        /**
         * Keyed by each channel's local address, which differs between this client's connections
         * and is the key onClose removes.
         */
        private Map<SocketAddress, TcpChannel> channels_;
        private TcpCallback cb_;
        private int numofChannels_;
        private TcpClientSocket sock_;

        //----------------------------------------------------------------------
        public ConnectThread() {
            super("tcp.connect");
            channels_ = new ConcurrentHashMap<SocketAddress, TcpChannel>();
        }

        //----------------------------------------------------------------------
        public void closeChannels() {
            for (TcpChannel c : channels_.values())
                c.close();
            // clear drops every entry, even one whose channel close has not removed it yet.
            channels_.clear();
        }

        //----------------------------------------------------------------------
        public boolean connected() {
            return !channels_.isEmpty();
        }

        //----------------------------------------------------------------------
        public int numofChannels() {
            return channels_.size();
        }
    //------------------------------------------------------------------------------
        @Override
        protected boolean onBirth() {
            return true;
        }

        //----------------------------------------------------------------------
        @Override
        public void onClose(TcpPeer chn) {
            // The user callback runs before removal, so during onClose the channel is still
            // counted.
            if (null != cb_)
                cb_.onClose(chn);
            channels_.remove(chn.getLocalSocketAddress());
        }

        //----------------------------------------------------------------------
        @Override
        protected void onDeath() {
            closeChannels();
        }

        //----------------------------------------------------------------------
        @Override
        protected boolean onLoop() {
            do {
                // One connection per pass. After a success the method returns true at once, so the
                // next channel opens without the 5 s wait. With numofChannels 3, three quick
                // passes fill the pool and the fourth sleeps.
                if (channels_.size() < numofChannels_) {
                    // A null sock_ means open was never called. connect returns null when the
                    // attempt fails or when onStop cancels it.
                    TcpSocket sock = null == sock_ ? null : sock_.connect();
                    if (null == sock)
                        break;
                    Logger.beginInfo(TcpClient.TAG).p("connected at ").p(sock.getLocalSocketAddress()).end();

                    // Waits for the server's first frame with timeouts allowed, so the header wait
                    // is bounded by one 5 s read timeout. A silent or failing server gets its
                    // socket closed and a retry after the sleep.
                    byte[] buff = sock.recv(true);
                    if (null != buff) {
                        TcpChannel chn = new TcpChannel(sock);
                        // The channel calls back into this object, which forwards to the user
                        // callback. A refused open falls through to the sleep and a later retry.
                        if (chn.open(this)) {
                            if (buff.length > 0) {
                                chn.putRecvQ(buff); // 将数据放入接收队列，在下一轮循环中递交给cb_
                            }
                            // Registered before start, so onClose finds the entry as soon as the
                            // channel stops.
                            channels_.put(chn.getLocalSocketAddress(), chn);
                            chn.start();
                            return true;
                        }
                    } else {
                        sock.close();
                    }
                }
            } while (false);

            // 五秒后再试(Reconnect after five seconds.)
            if (running())
                Util.sync_wait(this, TcpEnv.TCP_RECONNECT_SLEEP_MILLISECONDS);
            return true;
        }

        //----------------------------------------------------------------------
        @Override
        public boolean onOpen(TcpPeer chn) {
            // Without a user callback every channel is refused, so the pool stays empty.
            return null != cb_ ? cb_.onOpen(chn) : false;
        }

        //----------------------------------------------------------------------
        @Override
        public void onRecv(TcpPeer chn, byte[] buff) {
            if (null != cb_)
                cb_.onRecv(chn, buff);
        }

        //----------------------------------------------------------------------
        @Override
        protected void onStop() {
            if (null != sock_)
                sock_.close();
            // Closing the client socket cancels a pending connect, and the notify cuts the
            // reconnect sleep short so the thread can exit promptly.
            Util.sync_notify(this);
        }

        //----------------------------------------------------------------------
        @Override
        public boolean onUnavailable(TcpPeer chn) {
            // Without a user callback, heartbeat timeouts leave the channel open.
            return null != cb_ ? cb_.onUnavailable(chn) : false;
        }

        //----------------------------------------------------------------------
        public void open(String ip, int port, TcpCallback cb, int numofChannels) {
            // All settings are in place before start, because onLoop reads them on the new thread.
            sock_ = new TcpClientSocket(ip, port);
            cb_ = cb;
            numofChannels_ = numofChannels;
            start();
        }
        //----------------------------------------------------------------------
        public boolean send(int hash, byte[] buff) {
            boolean ok = false;
            Collection<TcpChannel> channels = channels_.values();
            if (!channels.isEmpty()) {
                // floorMod keeps the index in range for negative hashes. For example, hash -7 over
                // 3 channels gives index 2, the third channel the iteration visits.
                int idx = Math.floorMod(hash, channels.size());
                int idx2 = 0;
                // Walks the map's iteration order, not connection order, to the chosen position.
                for (TcpChannel c : channels) {
                    if (idx2++ == idx) {
                        c.send(buff);
                        ok = true;
                        break;
                    }
                }
            }
            // False means nothing was queued, for example because no channel was connected.
            return ok;
        }
        //----------------------------------------------------------------------
        public boolean sendAll(byte[] buff) {
            for (TcpChannel c : channels_.values())
                c.send(buff);
            // Reports only whether any channel is registered; each send merely queued the frame.
            return !channels_.isEmpty();
        }
    }

//------------------------------------------------------------------------------
    public void close() {
        connectThread_.close();
    }
    //--------------------------------------------------------------------------
    public void closeChannels() {
        connectThread_.closeChannels();
    }
    //--------------------------------------------------------------------------
    public boolean connected() {
        return connectThread_.connected();
    }
    //--------------------------------------------------------------------------
    public int numofChannels() {
        return connectThread_.numofChannels();
    }
    //--------------------------------------------------------------------------
    public boolean open(String ip, int port, TcpCallback cb, int numofChannels) {
        // A fresh ConnectThread replaces the closed one instead of being restarted. The result is
        // always true because connecting happens later on that thread, so connected tells whether
        // a channel is up.
        close();
        connectThread_ = new ConnectThread();
        connectThread_.open(ip, port, cb, numofChannels);
        return true;
    }
    //--------------------------------------------------------------------------
    public boolean send(int hash, byte[] buff) {
        return connectThread_.send(hash, buff);
    }
    //--------------------------------------------------------------------------
    public boolean sendAll(byte[] buff) {
        return connectThread_.sendAll(buff);
    }

//------------------------------------------------------------------------------
    static class Test implements TcpCallback {
        /**
         * Volatile because onRecv sets it on a channel's receiver thread while main0 loops on the
         * console thread.
         */
        private volatile boolean running_ = true;
        private TcpClient clt_ = new TcpClient();

        //----------------------------------------------------------------------
        public Test() {
        }
        //----------------------------------------------------------------------
        private void send(String s) {
            Logger.beginInfo(TcpClient.TAG).p("send --- ").p(s).end();
            // Routing by the string's hash sends identical lines over the same channel when
            // several are open.
            clt_.send(s.hashCode(), Util.stringToUtf8(s));
        }
    //------------------------------------------------------------------------------
        public void main0(String[] args) {
            Logger.setLogger(new SimpleLogger("tcp_client.log"));
            Logger.setLogLevel(LogLevel.DEBUG);
            Logger.beginInfo(TcpClient.TAG).p("starting ").p(args).end();

            int port = Util.getArg(args, 0, 12345);
            String ip = Util.getArg(args, 1, "127.0.0.1");
            int numofChannels = Util.getArg(args, 2, 1);

            Logger.beginInfo(TcpClient.TAG).p("connecting to ").p(ip).p(":").p(port).end();
            if (clt_.open(ip, port, this, numofChannels)) {
                while (running_) {
                    String s = Util.readLine();
                    if (Util.empty(s))
                        continue;
                    // Typing quit() ends the loop without sending it. A quit() received from the
                    // server also clears running_.
                    if (s.equals("quit()")) {
                        running_ = false;
                        break;
                    }
                    send(s);
                }
            } else {
                Logger.beginError(TcpClient.TAG).p("connect to ").p(ip).p(":").p(port).p(" failure").end();
            }
            clt_.close();
            Logger.close();

            Logger.info("end.");
        }
    //----------------------------------------------------------------------
        public void onClose(TcpPeer chn) {
            Logger.beginInfo(TcpClient.TAG).p("---- CLOSED ----").end();
        }
        //----------------------------------------------------------------------
        public boolean onOpen(TcpPeer chn) {
            Logger.beginInfo(TcpClient.TAG).p("---- CONNECTED ----").end();
            // Accepts every channel; returning false would close it before it starts.
            return true;
        }
        //----------------------------------------------------------------------
        public void onRecv(TcpPeer chn, byte[] buff) {
            String s = Util.utf8ToString(buff);
            Logger.beginInfo(TcpClient.TAG).p("recv --- ").p(s).end();
            if (s.equals("quit()"))
                running_ = false;
        }
        //----------------------------------------------------------------------
        public boolean onUnavailable(TcpPeer chn) {
            Logger.beginInfo(TcpClient.TAG).p("---- UNAVAILABLE ----").end();
            // True closes a channel after 30 s without any frame. The connect thread then
            // reconnects it.
            return true;
        }
    }
    //--------------------------------------------------------------------------
    public static void main(String[] args) {
        new Test().main0(args);
    }
}
