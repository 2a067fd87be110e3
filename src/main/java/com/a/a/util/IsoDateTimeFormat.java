/*
 * Per-thread SimpleDateFormat for yyyy-MM-dd HH:mm:ss, with 24-hour hours, created lazily per
 * thread.
 */
package com.a.a.util;

import java.text.SimpleDateFormat;

class IsoDateTimeFormat extends ThreadLocal
{
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
    protected Object initialValue()  {
        return createFormat();
    }
}
