/*
 * Connection hooks: onOpen accepts or refuses, onRecv receives frames, and a true from
 * onUnavailable closes on heartbeat timeout.
 */
package com.lorrivex.mtk.tcp;

import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.mt.SafeQueue;
import com.lorrivex.mtk.util.CryptInterface;
import com.lorrivex.mtk.util.SimpleThread;

import java.net.SocketAddress;

//==============================================================================
public class TcpChannel extends SimpleThread implements TcpPeer {
    public static final String TAG = "TCP";
    /**
     * A zero-length payload. Sent as a frame it carries only the length header, and it serves both
     * as the heartbeat and as the initial packet.
     */
    static final byte[] EMPTY_BYTES = new byte[0];

    // 使用SafeQueue实现线程隔离。
    // sendQ_提交数据到下级负责发送工作的发送线程，recvQ_提交数据到上级负责回调的接收线程。
    // 发送线程负责发送心跳包；本线程从socket读取数据，放到recvQ_
    SafeQueue<byte[]> recvQ_;
    SafeQueue<byte[]> sendQ_;

    private TcpCallback cb_;
    private TcpReceiverThread receiver_;
    private TcpSenderThread sender_;
    TcpSocket sock_;
    private CryptInterface crypt_;
    /**
     * Both addresses are cached here because TcpSocket.close nulls its socket and would then
     * report null. TcpClient still needs the local address to remove this channel in onClose.
     */
    private SocketAddress localAddress_;
    private SocketAddress remoteAddress_;

//------------------------------------------------------------------------------
    /**
     * 接收数据线程，确保不同连接之间，接收数据的处理线程是隔离的，不会互相影响。
     * 发送线程与接收线程处理数据的资源也是隔离的，也不会互相影响。
     */
    class TcpReceiverThread extends SimpleThread {
        final TcpChannel channel_;

        //----------------------------------------------------------------------
        public TcpReceiverThread(TcpChannel channel) {
            super("tcp.call" + channel.sock_);
            channel_ = channel;
        }

        //----------------------------------------------------------------------
        @Override
        protected boolean onLoop() {
            // Blocks for up to 30 s. Any frame, even an empty heartbeat, ends the wait, but only
            // non-empty frames reach the callback.
            byte[] buff = channel_.recvQ_.get(TcpEnv.TCP_HEARTBEAT_TIMEOUT_MILLISECONDS);
            if (null != buff) {
                if (buff.length > 0)
                    channel_.onRecv(buff);
            } else if (running()) {
                Logger.beginInfo(TcpChannel.TAG).p("connection heartbeat timed out").end();
                // The callback decides: true closes the socket and so ends the channel, while
                // false waits another 30 s.
                if (channel_.onUnavailable())
                    channel_.closeSocket();
            }
            return true;
        }

        //----------------------------------------------------------------------
        @Override
        protected void onStop() {
            // Wakes the queue the loop waits on, so stopping need not sit out the 30 s get.
            channel_.recvQ_.wakeup();
        }
    }
    //--------------------------------------------------------------------------
    class TcpSenderThread extends SimpleThread {
        final TcpChannel channel_;
        /**
         * Time of the last successful write, whether data or heartbeat. It starts at construction,
         * so the first heartbeat follows about 10 s of idleness.
         */
        private long lastSendTime_ = System.currentTimeMillis();

        //----------------------------------------------------------------------
        public TcpSenderThread(TcpChannel channel) {
            super("tcp.send" + channel.sock_);
            channel_ = channel;
        }

        //----------------------------------------------------------------------
        @Override
        protected boolean onLoop() {
            byte[] buff = channel_.sendQ_.get(TcpEnv.TCP_HEARTBEAT_INTERVAL_MILLISECONDS);
            // Stops without writing once the thread is no longer running, including after onStop
            // woke the queue.
            if (!running())
                return false;

            long now = System.currentTimeMillis();
            // A heartbeat goes out only when nothing was queued and about 10 s have passed since
            // the last write. The 50 ms slack covers a get that returns slightly early: with the
            // last write at 0 and get returning at 9,980 ms, 9,980 >= 9,950 holds.
            if (null == buff && now >= lastSendTime_ + TcpEnv.TCP_HEARTBEAT_INTERVAL_MILLISECONDS - 50)
                buff = EMPTY_BYTES;
            if (null != buff) {
                if (buff.length > 0)
                    channel_.onSend(buff);
                // TcpSocket.send returns false when not connected or when the write failed.
                // closeSocket then stops this channel thread as well.
                if (!channel_.writeSocket(buff))
                    channel_.closeSocket();
                else
                    lastSendTime_ = now;
            }

            return true;
        }

        //----------------------------------------------------------------------
        @Override
        protected void onStop() {
            channel_.sendQ_.wakeup();
        }
    }

    //--------------------------------------------------------------------------
    public TcpChannel(TcpSocket sock) {
        super("tcp.recv" + sock);
        sock_ = sock;
        localAddress_ = sock_.getLocalSocketAddress();
        remoteAddress_ = sock_.getRemoteSocketAddress();
    }

//------------------------------------------------------------------------------
    final void closeSocket() {
        // Stops first and then closes the socket, so the blocking read in onLoop fails and the
        // loop finds the socket closed. The receiver, the sender, onStop and onDeath all call
        // this.
        stopRunning();
        sock_.close();
    }
    //--------------------------------------------------------------------------
    final void onRecv(byte[] buff) {
        Logger.beginDebug(TcpChannel.TAG).p(buff).end();
        cb_.onRecv(this, buff);
    }
    //--------------------------------------------------------------------------
    final void onSend(byte[] buff) {
        Logger.beginDebug(TcpChannel.TAG).p(buff).end();
    }
    //--------------------------------------------------------------------------
    final boolean onUnavailable() {
        return cb_.onUnavailable(this);
    }
    //--------------------------------------------------------------------------
    private byte[] readSocket() {
        // The header read does not accept timeouts, so this blocks until a whole frame arrives or
        // the socket fails. It returns null on failure.
        return sock_.recv(false);
    }
    //--------------------------------------------------------------------------
    final boolean writeSocket(byte[] buff) {
        return sock_.send(buff);
    }

//------------------------------------------------------------------------------
    public boolean connected() {
        return sock_.isConnected();
    }
    //--------------------------------------------------------------------------
    @Override
    public CryptInterface getCrypt() {
        return crypt_;
    }
    //--------------------------------------------------------------------------
    public int getLocalPort() {
        return sock_.getLocalPort();
    }
    //--------------------------------------------------------------------------
    @Override
    public SocketAddress getLocalSocketAddress() {
        return localAddress_;
    }
    //--------------------------------------------------------------------------
    @Override
    public SocketAddress getRemoteSocketAddress() {
        return remoteAddress_;
    }

//------------------------------------------------------------------------------
    @Override
    protected boolean onBirth() {
        Logger.beginInfo(TcpChannel.TAG).p("---- CONNECTED ----").end();
        sender_.start();
        receiver_.start();
        return true;
    }
    //--------------------------------------------------------------------------
    @Override
    protected void onDeath() {
        // The callback hears of the close before the helpers stop and the socket closes. TcpClient
        // uses this to drop the channel from its map.
        cb_.onClose(this);
        sender_.close();
        receiver_.close();
        closeSocket();
        Logger.beginInfo(TcpChannel.TAG).p("---- DISCONNECTED ----").end();
    }
    //--------------------------------------------------------------------------
    @Override
    protected boolean onLoop() {
        byte[] buff = readSocket();
        if (null != buff) {
            // Empty heartbeat frames are queued too, because the receiver uses any arrival to
            // reset its 30 s timeout.
            putRecvQ(buff);
        } else {
            if (sock_.isClosed()) // 只有socket真正关闭时才退出。
                return false;
        }
        return true;
    }
    //--------------------------------------------------------------------------
    @Override
    protected void onStop() {
        closeSocket();
    }

//------------------------------------------------------------------------------
    public boolean open(TcpCallback chn) {
        cb_ = chn;
        sendQ_ = new SafeQueue<byte[]>();
        recvQ_ = new SafeQueue<byte[]>();
        sender_ = new TcpSenderThread(this);
        receiver_ = new TcpReceiverThread(this);

        // On refusal the socket is closed and false is returned. TcpClient then discards the
        // channel without starting it.
        if (!cb_.onOpen(this)) {
            closeSocket();
            return false;
        }
        writeSocket(EMPTY_BYTES); // 首先发送一个空包。
        return true;
    }
    //--------------------------------------------------------------------------
    public void putRecvQ(byte[] buff) {
        // Lets the opener inject a frame that was read before the channel existed. TcpClient uses
        // it for the server's first frame.
        recvQ_.put(buff);
    }
    //--------------------------------------------------------------------------
    @Override
    public void send(byte[] buff) {
        // Only enqueues the frame. The sender thread does the socket write, so the caller does not
        // wait on it.
        sendQ_.put(buff);
    }
    //--------------------------------------------------------------------------
    @Override
    public void setCrypt(CryptInterface crypt) {
        crypt_ = crypt;
    }

}
