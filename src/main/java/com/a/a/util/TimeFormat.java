/*
 * Per-thread SimpleDateFormat for 24-hour clock time with seconds, HH:mm:ss, and no date.
 */
package com.a.a.util;

import java.text.SimpleDateFormat;

class TimeFormat extends ThreadLocal
{
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("HH:mm:ss");
    }
    protected Object initialValue() {
        return createFormat();
    }
    
}
