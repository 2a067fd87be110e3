/*
 * Stores strings into a Unit and reads them back. A string holding any character that PML treats
 * as neither normal nor blank is stored as base64 of its UTF-8 bytes, with the unit type set to
 * "utf8". Other strings are stored as plain text. decode checks the unit type to undo the base64
 * step.
 */
package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.pml.PML;
import com.lorrivex.mtk.util.MTKBase64;

import java.io.UnsupportedEncodingException;

public class StringValue
{
    static public String decode(Unit unit, String rawexcl)
    {
        // rawexcl is returned only when the unit carries no value string.
        String s = rawexcl;

        String valueString = unit.valueString();
        if (valueString != null) {
            String t = unit.type();
            if (t != null && t.equals("utf8")) {
                // value is base64 encoded UTF-8
                byte[] bytes = MTKBase64.decode(valueString);
                try {
                    s = new String(bytes, "UTF-8");
                    return s;
                } catch (UnsupportedEncodingException e) {
                }
            }
            // Reached when the type is not utf8, or if the charset lookup throws; in that case the
            // stored text is returned as it is.
            s = valueString;
        }

        return s;
    }

    static public Unit encode(String s, Unit u)
    {
        if (s != null) {
            // A single character outside the normal and blank sets is enough to switch the whole
            // string to base64.
            boolean non_normal_exists = false;

            for (int i = 0; i < s.length(); ++i) {
                char c = s.charAt(i);
                if (!PML.isNormalChar(c) && !PML.isBlankChar(c)) {
                    non_normal_exists = true;
                    break;
                }
            }

            if (non_normal_exists) {
                try {
                    u.value(MTKBase64.encode(s.getBytes("UTF-8")));
                    u.type("utf8");
                    return u;
                } catch (UnsupportedEncodingException e) {
                }
            }
        }

        // A null s also lands here and is stored as the unit's value without a type change.
        u.value(s);

        return u;
    }
}
