/*
 * Per-thread SimpleDateFormat for year and month only, yyyy-MM, created lazily per thread.
 */
package com.a.a.util;

import java.text.SimpleDateFormat;

class YearMonthFormat extends ThreadLocal
{
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM");
    }
    protected Object initialValue() {
        return createFormat();
    }
}
