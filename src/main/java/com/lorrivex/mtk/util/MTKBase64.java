package com.lorrivex.mtk.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Standard base64 (RFC 4648 alphabet, padded). Null stays null in both directions.
 */
public final class MTKBase64
{
    public static String encode(byte[] data)
    {
        return (data == null) ? null : Base64.getEncoder().encodeToString(data);
    }

    /**
     * Encodes only the first size bytes of data.
     */
    public static String encode(byte[] data, int size)
    {
        if (data == null)
            return null;
        ByteBuffer out = Base64.getEncoder().encode(ByteBuffer.wrap(data, 0, size));
        return new String(out.array(), 0, out.limit(), StandardCharsets.US_ASCII);
    }

    /**
     * Line breaks and other characters outside the alphabet, as in indented XML text, are skipped.
     */
    public static byte[] decode(String text)
    {
        return (text == null) ? null : Base64.getMimeDecoder().decode(text);
    }
}
