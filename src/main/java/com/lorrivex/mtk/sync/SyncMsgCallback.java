/*
 * Receives each decoded SyncMessage and each peer closure, together with the remote socket
 * address.
 */
package com.lorrivex.mtk.sync;

import java.net.SocketAddress;

public interface SyncMsgCallback
{
    public void onPeerClosed(SocketAddress addr);
    public void onRecv(SocketAddress addr, SyncMessage msg);
}
