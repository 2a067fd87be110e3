/*
 * Converts value text to and from the Bytes type. decode builds a Bytes from the string, and both
 * encode overloads turn bytes back into text. Null passes through as null in both directions.
 */
package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.base.Bytes;
import com.lorrivex.mtk.pml.CodecException;

public class BytesValue
{
    static public Bytes decode(String valueString)
        throws CodecException
    {
        Bytes bytes = null;

        try {
            if (valueString != null) {
                bytes = new Bytes(valueString);
            }
        } catch (Error e) {
            throw new CodecException(e.toString());
        }

        return bytes;
    }

    static public String encode(Bytes bytes)
    {
        String s = null;

        if (bytes != null) {
            s = bytes.toString();
        }

        return s;
    }

    static public String encode(byte[] bytes)
    {
        return bytes != null ? new Bytes(bytes).toString() : null;
    }
}
