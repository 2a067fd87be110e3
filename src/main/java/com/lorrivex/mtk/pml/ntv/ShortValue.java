package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.pml.CodecException;

public class ShortValue
{
    /**
     * Null or empty gives null; text that does not parse becomes CodecException.
     */
    static public Short decode(String valueString)
        throws CodecException
    {
        Short n = null;

        if (valueString != null && valueString.length() != 0) {
            try {
                n = Short.valueOf(valueString);
            } catch (Exception e) {
                throw new CodecException("not a short value");
            }
        }

        return n;
    }

    static public String encode(Short n)
    {
        String s = null;

        if (n != null) {
            s = n.toString();
        }

        return s;
    }
}
