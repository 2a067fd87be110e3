/*
 * Holds a timezone offset in seconds, negative east of UTC, and optionally its sign-and-digits
 * text.
 */
package com.lorrivex.mtk.base;

import com.lorrivex.mtk.util.Util;

public class TimeDetailZone
{
    public TimeDetailZone() {
    }

    public TimeDetailZone(char sign, int high, int low) {

        text_[0] = sign;
        text_[1] = Util.int2digitchar(high / 10);
        text_[2] = Util.int2digitchar(high);
        text_[3] = Util.int2digitchar(low / 10);
        text_[4] = Util.int2digitchar(low);
        text_[5] = 0;

        // For example, '+', 1, 30 gives (60 + 30) * 60 = 5400, which is negated to -5400, while
        // '-' keeps the value positive.
        offset_ = ((high * 60) + low) * 60;
        if (sign == '+')
            offset_ = offset_ * -1;
    }

    public TimeDetailZone(int offset) {
        offset_ = offset;
    }

    public char[] text_ = new char[6];
    public int offset_;
}
