/*
 * Sends and receives length-prefixed frames over one connected Socket. Each frame is a 4-byte
 * length written by Util.int2bytes followed by that many payload bytes, and a zero length makes an
 * empty frame. send builds the header and payload into one buffer for a single write; recv reads
 * the header, checks the length, then reads the whole body. read and write return a byte count or
 * a negative error code. Framing and I/O failures close the socket, after which the queries report
 * closed, 0 or null.
 */
package com.lorrivex.mtk.tcp;

import com.lorrivex.mtk.base.StringOutStream;
import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;

//==============================================================================
public class TcpSocket {
    public static final String TAG = "SOCK";

    /**
     * Volatile because close may run on one thread while another reads or writes. Nulling these
     * fields makes isConnected false on every thread.
     */
    private volatile Socket sock_ = null;
    private volatile InputStream reader_ = null;
    private volatile OutputStream writer_ = null;
//------------------------------------------------------------------------------
    public void close() {
        if (null != sock_ && !sock_.isClosed()) {
            try {
                Logger.beginInfo(TAG).p("closing socket ").p(this).end();
                sock_.close();
            } catch(Exception e) {
                Logger.warn(TAG, e);
            }
        }
        // The fields are cleared even when the socket was already closed, so isClosed is true
        // afterwards.
        sock_ = null;
        reader_ = null;
        writer_ = null;
    }
    //--------------------------------------------------------------------------
    public int getLocalPort() {
        return null == sock_ ? 0 : sock_.getLocalPort();
    }
    //--------------------------------------------------------------------------
    public SocketAddress getLocalSocketAddress() {
        return null == sock_ ? null : sock_.getLocalSocketAddress();
    }
    //--------------------------------------------------------------------------
    public SocketAddress getRemoteSocketAddress() {
        return null == sock_ ? null : sock_.getRemoteSocketAddress();
    }
    //--------------------------------------------------------------------------
    public boolean isClosed() {
        return null == sock_ || sock_.isClosed();
    }
    //--------------------------------------------------------------------------
    public boolean isConnected() {
        return null != sock_ && sock_.isConnected() && !sock_.isClosed();
    }
    //--------------------------------------------------------------------------
    public TcpSocket open(Socket sock) {
        TcpSocket ret = this;
        // Drops any socket held before. Returns this, or null if configuration failed, in which
        // case the new socket is closed too.
        close();
        try {
            sock_ = sock;
            reader_ = sock_.getInputStream();
            writer_ = sock_.getOutputStream();
            // Buffer hints of about 1 MB. The 5 s timeout makes each blocking read wake up so read
            // can decide whether to keep waiting.
            sock_.setSendBufferSize(TcpEnv.TCP_READ_WRITE_MAX_BUFF_SIZE);
            sock_.setReceiveBufferSize(TcpEnv.TCP_READ_WRITE_MAX_BUFF_SIZE);
            sock_.setSoTimeout(TcpEnv.TCP_READ_TIMEDOUT_MILLISECONDS);
            sock_.setTcpNoDelay(true);
            sock_.setKeepAlive(true);
        } catch (Exception e) {
            Logger.error(TAG, e);
            close();
            ret = null;
        }
        return ret;
    }
    //--------------------------------------------------------------------------
    public int read(byte[] buff, boolean timeoutok) {
        // Error codes are -101 not connected, -102 null buffer, -103 no stream, -104 I/O error and
        // -105 any other failure. End of stream passes through the stream's -1.
        if (!isConnected())
            return -101;
        if (null == buff)
            return -102;
        if (null == reader_)
            return -103;

        int n, sum = 0;
        // Loops until the buffer is full; an empty buffer returns 0 at once.
        while (sum < buff.length && isConnected()) {
            try {
                Logger.beginVerbose(TAG).p("begin read...").end();
                n = reader_.read(buff, sum, buff.length - sum);
                Logger.beginVerbose(TAG).p("end read ").p(n).p(" bytes").end();
                if (n <= 0)
                    return n;
                sum += n;
            } catch (SocketTimeoutException e) {
                Logger.verbose(TAG, e);
                // With timeoutok, a timeout returns what has been read so far, possibly 0.
                // Otherwise the loop retries and keeps waiting while the socket stays connected.
                if (timeoutok)
                    return sum;
            } catch (IOException e) {
                Logger.warn(TAG, e);
                return -104;
            } catch (Exception e) {
                Logger.error(TAG, e);
                return -105;
            }
        }

        return sum;
    }
    //--------------------------------------------------------------------------
    public byte[] recv(boolean timeoutok) {
        if (!isConnected()) {
            Logger.beginInfo(TAG).p("not connected").end();
            // Waits briefly before returning null, so a caller polling in a loop does not spin.
            Util.sync_wait(this, 1000);
            return null;
        }

        // read length
        byte[] lenbuff = new byte[4];
        int len = read(lenbuff, timeoutok);
        // Only a clean timeout with no header bytes is harmless. A partial header, for example 2
        // of 4 bytes, breaks framing and closes the socket.
        if (lenbuff.length != len) {
            if (timeoutok && 0 == len)
                Logger.beginDebug(TAG).p("socket read timed out").end();
            else {
                Logger.beginWarn(TAG).p("socket read length failure ").p(len).end();
                close();
            }
            return null;
        }

        // read data
        len = Util.bytes2int(lenbuff);
        if (len < 0) {
            Logger.beginError(TAG).p("length too small ").p(len).p(" ").p(lenbuff).end();
            close();
            return null;
        }
        // Caps a frame at 0xffffff (16,777,215) bytes, so a corrupt header cannot force a huge
        // allocation.
        if (len > 0xffffff) {
            Logger.beginError(TAG).p("length too large ").p(len).end();
            close();
            return null;
        }
        byte[] buff = new byte[len];
        // The body is read without timeouts, so once a header arrives recv waits for all of its
        // bytes. For a zero length, read returns 0 at once and an empty array comes back.
        int sum = read(buff, false);
        if (buff.length != sum) {
            Logger.beginWarn(TAG).p("socket read ").p(len).p(" bytes failure ").p(sum).end();
            close();
            return null;
        }
        Logger.beginDebug(TAG).p("read from socket ").p(sum).p(" bytes").end();
        return buff;
    }
    //--------------------------------------------------------------------------
    public boolean send(byte[] buff) {
        if (!isConnected()) {
            Logger.beginInfo(TAG).p("not connected").end();
            Util.sync_wait(this, 1000);
            return false;
        }

        // write length
        byte[] tmpbuff;
        int len = buff.length;
        // Header and payload share one buffer and go out in a single write, so a 3-byte payload
        // becomes 7 bytes. An empty payload sends the bare 4-byte header.
        if (0 == len)
            tmpbuff = new byte[4];
        else {
            tmpbuff = new byte[len + 4];
            System.arraycopy(buff, 0, tmpbuff, 4, len);
        }
        Util.int2bytes(len, tmpbuff);
        Logger.beginDebug(TAG).p("write to socket ").p(tmpbuff.length).p(" bytes").end();
        len = write(tmpbuff);
        // A short or failed write leaves the stream mid-frame, so the socket is closed.
        if (tmpbuff.length != len) {
            Logger.beginError(TAG).p("socket write ").p(tmpbuff.length).p(" bytes failure ").p(len).end();
            close();
            return false;
        }
        return true;
    }
    //--------------------------------------------------------------------------
    @Override
    public String toString() {
        // Formats as ':' local port, '/', remote address, ':', remote port, showing null and 0
        // once closed.
        InetSocketAddress addr = (InetSocketAddress)getRemoteSocketAddress();
        return StringOutStream.begin().
                p(":").p(getLocalPort()).
                p("/").p(null == addr ? null : addr.getAddress()).p(":").p(null == addr ? 0 : addr.getPort())
                .end();
    }
    //--------------------------------------------------------------------------
    public int write(byte[] buff) {
        if (!isConnected())
            return -101;
        if  (null == buff)
            return -102;
        if (null == writer_)
            return -103;

        try {
            writer_.write(buff);
        } catch (IOException e) {
            Logger.warn(TAG, e);
            return -104;
        } catch (Exception e) {
            Logger.error(TAG, e);
            return -105;
        }

        // OutputStream.write either writes every byte or throws, so success reports the full
        // length.
        return buff.length;
    }
}
