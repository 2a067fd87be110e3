/*
 * Gives each thread its own yyyyMMdd SimpleDateFormat, created on first get() in that thread.
 */
package com.a.a.util;

import java.text.SimpleDateFormat;

class CompactDateFormat extends ThreadLocal
{
    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyyMMdd");
    }
    protected Object initialValue()  {
        return createFormat();
    }
	
}
