/*
 * Maps a single char to and from text. Characters that PML.isNormalChar accepts stand as
 * themselves. Every other character becomes a six-character backslash-u escape with four hex
 * digits, and decode accepts exactly those two shapes.
 */
package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.pml.CodecException;
import com.lorrivex.mtk.pml.PML;
import com.lorrivex.mtk.util.Util;

public class CharacterValue
{
    static public Character decode(String valueString)
        throws CodecException
    {
        Character ch = null;

        // Null or empty text yields null rather than an error, and any length other than 1 or 6 is
        // rejected.
        if (valueString != null && valueString.length() != 0) {
            if (valueString.length() == 1) {
                ch = valueString.charAt(0);
            } else if (valueString.length() == 6) {
                if (valueString.charAt(0) == '\\' && valueString.charAt(1) == 'u') {
                    int n = 0;

                    // Reads the four hex digits most significant first, so for the escape ending
                    // in 00e9 the value of n goes 0, 0, 0xe, 0xe9. Any non-hex digit aborts the
                    // decode.
                    for (int i = 2; i < 6; ++i) {
                        int v = Util.hexchar2int(valueString.charAt(i));
                        if (v != -1) {
                            n = (n << 4) + (v & 0xf);
                        } else {
                            throw new CodecException("not escaped wide character");
                        }
                    }

                    ch = (char)n;
                } else {
                    throw new CodecException("not a character(no leading \\u)");
                }
            } else {
                throw new CodecException("not a character");
            }
        }

        return ch;
    }

    static public String encode(Character ch)
    {
        String s = null;

        if (ch != null) {
            if (PML.isNormalChar(ch)) {
                s = String.valueOf((char)ch);
            } else {
                // Capacity six matches the escape length, which is the only multi-character length
                // decode will accept.
                StringBuilder sb = new StringBuilder(6);
                sb.append("\\u");
                // Each shift brings the next nibble toward the low end, highest first, so the four
                // digits come out in the order decode reads them.
                sb.append(Util.int2hexchar(ch >> 12));
                sb.append(Util.int2hexchar(ch >> 8));
                sb.append(Util.int2hexchar(ch >> 4));
                sb.append(Util.int2hexchar(ch >> 0));

                s = sb.toString();
            }
        }

        return s;
    }
}
