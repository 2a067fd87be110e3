/*
 * Gives each thread its own Logger, created on that thread's first call from its id and name.
 */
package com.lorrivex.mtk.mt;

import com.lorrivex.mtk.log.LogLevel;
import com.lorrivex.mtk.log.Logger;

public class ThreadLogger {
    // ~ Data members =========================================================

    private static ThreadLocal<Logger>

        threadLoggers_ = new ThreadLocal<Logger>() {
            @Override
            protected Logger initialValue() {
                Thread t = Thread.currentThread();
                return new Logger(t.getId(), t.getName());
            }
        };


    // ~ Methods ==============================================================

    public static Logger current() {
        return threadLoggers_.get();
    }


    public static Logger current(String tag, LogLevel level) {
        // Reuses the calling thread's logger and returns whatever init gives back for the tag and
        // level.
        return current().init(tag, level);
    }
}
