package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.pml.CodecException;

public class FloatValue
{
    /**
     * Null or empty gives null; text that does not parse becomes CodecException.
     */
    static public Float decode(String valueString)
        throws CodecException
    {
        Float f = null;

        if (valueString != null && valueString.length() != 0) {
            try {
                f = Float.valueOf(valueString);
            } catch (Exception e) {
                throw new CodecException("not a float value");
            }
        }

        return f;
    }

    static public String encode(Float f)
    {
        String s = null;

        if (f != null) {
            s = f.toString();
        }

        return s;
    }
}
