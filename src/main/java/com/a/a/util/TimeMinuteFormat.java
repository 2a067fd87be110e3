/*
 * Per-thread SimpleDateFormat for 24-hour clock time to the minute, HH:mm, no date.
 */
package com.a.a.util;

import java.text.SimpleDateFormat;

class TimeMinuteFormat extends ThreadLocal
{
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("HH:mm");
    }
    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
