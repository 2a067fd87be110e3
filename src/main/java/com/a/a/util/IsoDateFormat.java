/*
 * Per-thread SimpleDateFormat for yyyy-MM-dd, built the first time a thread calls get().
 */
package com.a.a.util;

import java.text.SimpleDateFormat;

class IsoDateFormat extends ThreadLocal
{
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
    protected Object initialValue()  {
        return createFormat();
    }
}
