package com.lorrivex.mtk.tcp;

//==============================================================================
public interface TcpCallback {
    /**
     * Return false to refuse the channel; onUnavailable returning true closes the socket.
     */
    boolean onOpen(TcpPeer chn);
    void onRecv(TcpPeer chn, byte[] buff);
    void onClose(TcpPeer chn);
    boolean onUnavailable(TcpPeer chn);
}
