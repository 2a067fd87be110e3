/*
 * Converts boolean values to and from text. Decoding accepts "true"/"1" and "false"/"0", and any
 * other non-empty text throws CodecException. Encoding writes only "true" or "false", or null for
 * null.
 */
package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.pml.CodecException;
import com.lorrivex.mtk.util.Verbose;

public class BooleanValue
{
    static public Boolean decode(String valueString)
        throws CodecException
    {
        Boolean b = null;

        // Null or empty text is not an error; the result is whatever Verbose.fixed(null) gives,
        // and no parsing happens.
        if (valueString == null || valueString.length() == 0) {
            b = Verbose.fixed(null);
        } else if (valueString.equals("true") || valueString.equals("1")) {
            b = true;
        } else if (valueString.equals("false") || valueString.equals("0")) {
            b = false;
        } else {
            throw new CodecException("not boolean value");
        }

        return b;
    }

    static public String encode(Boolean b)
    {
        String s = null;

        if (b != null) {
            s = b ? "true" : "false";
        }

        return s;
    }
}
