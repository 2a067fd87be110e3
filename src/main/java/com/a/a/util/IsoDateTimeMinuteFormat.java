/*
 * Per-thread SimpleDateFormat for date plus 24-hour time to the minute, yyyy-MM-dd HH:mm.
 */
package com.a.a.util;

import java.text.SimpleDateFormat;

class IsoDateTimeMinuteFormat extends ThreadLocal
{
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }
    protected Object initialValue()  {
        return createFormat();
    }
}
