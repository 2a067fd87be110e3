package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.pml.CodecException;

public class ByteValue
{
    /**
     * Null or empty gives null; text that does not parse becomes CodecException.
     */
    static public Byte decode(String valueString)
        throws CodecException
    {
        Byte b = null;

        if (valueString != null && valueString.length() != 0) {
            try {
                b = Byte.valueOf(valueString);
            } catch (Exception e) {
                throw new CodecException("not a byte value");
            }
        }

        return b;
    }

    static public String encode(Byte b)
    {
        String s = null;

        if (b != null) {
            s = b.toString();
        }

        return s;
    }
}
