package com.lorrivex.mtk.tcp;

import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.util.SimpleThread;

import java.net.SocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

//==============================================================================
/**
 * Server side of TcpClient: an accept thread turns each accepted socket into a TcpChannel. The
 * channel's first (empty) frame answers the client, which waits for one before it opens its own
 * channel.
 */
public class TcpServer {
    public static final String TAG = "TCP";

    private AcceptThread acceptThread_ = new AcceptThread();

//------------------------------------------------------------------------------
    static class AcceptThread extends SimpleThread implements TcpCallback {
        /**
         * Keyed by each channel's remote address, since all accepted sockets share the local one.
         */
        private Map<SocketAddress, TcpChannel> channels_;
        private TcpCallback cb_;
        private TcpServerSocket sock_;

        //----------------------------------------------------------------------
        public AcceptThread() {
            super("tcp.accept");
            channels_ = new ConcurrentHashMap<SocketAddress, TcpChannel>();
            sock_ = new TcpServerSocket();
        }

        //----------------------------------------------------------------------
        public void closeChannels() {
            for (TcpChannel c : channels_.values())
                c.close();
            channels_.clear();
        }

        //----------------------------------------------------------------------
        public int numofChannels() {
            return channels_.size();
        }

        //----------------------------------------------------------------------
        @Override
        public void onClose(TcpPeer chn) {
            if (null != cb_)
                cb_.onClose(chn);
            channels_.remove(chn.getRemoteSocketAddress());
        }

        //----------------------------------------------------------------------
        @Override
        protected void onDeath() {
            closeChannels();
        }

        //----------------------------------------------------------------------
        @Override
        protected boolean onLoop() {
            // Returns null once onStop has closed the listening socket.
            TcpSocket sock = sock_.accept();
            if (null == sock)
                return running();
            Logger.beginInfo(TcpServer.TAG).p("accepted ").p(sock.getRemoteSocketAddress()).end();
            TcpChannel chn = new TcpChannel(sock);
            // open() writes the first empty frame, or closes the socket if the callback refuses.
            if (chn.open(this)) {
                channels_.put(chn.getRemoteSocketAddress(), chn);
                chn.start();
            }
            return true;
        }

        //----------------------------------------------------------------------
        @Override
        public boolean onOpen(TcpPeer chn) {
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
            // Closing the listening socket ends a blocked accept.
            sock_.close();
        }

        //----------------------------------------------------------------------
        @Override
        public boolean onUnavailable(TcpPeer chn) {
            return null != cb_ ? cb_.onUnavailable(chn) : false;
        }

        //----------------------------------------------------------------------
        public boolean open(int port, TcpCallback cb) {
            cb_ = cb;
            if (!sock_.open(port))
                return false;
            start();
            return true;
        }
    }

//------------------------------------------------------------------------------
    public void close() {
        acceptThread_.close();
    }
    //--------------------------------------------------------------------------
    public void closeChannels() {
        acceptThread_.closeChannels();
    }
    //--------------------------------------------------------------------------
    public int numofChannels() {
        return acceptThread_.numofChannels();
    }
    //--------------------------------------------------------------------------
    public boolean open(int port, TcpCallback cb) {
        // A fresh thread each time, after closing the old one. false when the port can't be bound.
        close();
        acceptThread_ = new AcceptThread();
        return acceptThread_.open(port, cb);
    }
}
