/*
 * Converts Integer values to and from text with Integer.valueOf and toString. Null or empty text
 * decodes to null, and a null encodes to null.
 */
package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.pml.CodecException;

public class IntegerValue
{
    static public Integer decode(String valueString)
        throws CodecException
    {
        Integer n = null;

        if (valueString != null && valueString.length() != 0) {
            try {
                // Values outside the int range, for example "2147483648", fail to parse and
                // surface as a CodecException.
                n = Integer.valueOf(valueString);
            } catch (Exception e) {
                throw new CodecException("not a integer value");
            }
        }

        return n;
    }

    static public String encode(Integer n)
    {
        String s = null;

        if (n != null) {
            s = n.toString();
        }

        return s;
    }
}
