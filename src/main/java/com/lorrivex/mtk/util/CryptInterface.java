package com.lorrivex.mtk.util;

/**
 * The cipher a TcpPeer carries (TcpPeer.getCrypt/setCrypt).
 */
public interface CryptInterface
{
}
