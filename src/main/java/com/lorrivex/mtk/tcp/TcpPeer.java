/*
 * One connection as callbacks see it: its addresses, an attachable crypt object, and send for a
 * framed message.
 */
package com.lorrivex.mtk.tcp;

import com.lorrivex.mtk.util.CryptInterface;

import java.net.SocketAddress;

//==============================================================================
public interface TcpPeer {
    public CryptInterface getCrypt();
    public SocketAddress getLocalSocketAddress();
    public SocketAddress getRemoteSocketAddress();
    public void send(byte[] buff);
    public void setCrypt(CryptInterface crypt);
}
