/*
 * Per-thread SimpleDateFormat giving two-digit month and day, MM-dd, with no year.
 */
package com.a.a.util;

import java.text.SimpleDateFormat;

class MonthDayFormat extends ThreadLocal
{
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("MM-dd");
    }
    protected Object initialValue()  {
        return createFormat();
    }
}
