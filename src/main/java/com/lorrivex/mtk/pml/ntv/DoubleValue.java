/*
 * Converts Double values to and from text with Double.valueOf and toString. Null or empty text
 * decodes to null, and a null Double encodes to null.
 */
package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.pml.CodecException;

public class DoubleValue
{
    static public Double decode(String valueString)
        throws CodecException
    {
        Double d = null;

        if (valueString != null && valueString.length() != 0) {
            try {
                d = Double.valueOf(valueString);
            } catch (Exception e) {
                throw new CodecException("not a double value");
            }
        }

        return d;
    }

    static public String encode(Double d)
    {
        String s = null;

        if (d != null) {
            s = d.toString();
        }

        return s;
    }
}
