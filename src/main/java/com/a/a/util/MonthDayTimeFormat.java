/*
 * Per-thread SimpleDateFormat for MM-dd HH:mm: month, day and 24-hour time, no year.
 */
package com.a.a.util;

import java.text.SimpleDateFormat;

class MonthDayTimeFormat extends ThreadLocal
{
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("MM-dd HH:mm");
    }
    protected Object initialValue() {
        return createFormat();
    }
    
}
