/*
 * Converts Long values to and from text with Long.valueOf and toString. Null or empty text decodes
 * to null, and a null encodes to null.
 */
package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.pml.CodecException;

public class LongValue
{
    static public Long decode(String valueString)
        throws CodecException
    {
        Long n = null;

        if (valueString != null && valueString.length() != 0) {
            try {
                // Text with surrounding spaces or a decimal point, such as " 1" or "1.0", fails to
                // parse and becomes a CodecException.
                n = Long.valueOf(valueString);
            } catch (Exception e) {
                throw new CodecException("not a long value");
            }
        }

        return n;
    }

    static public String encode(Long n)
    {
        String s = null;

        if (n != null) {
            s = n.toString();
        }

        return s;
    }
}
