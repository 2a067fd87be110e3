/*
 * Concrete logger that filters messages by LoggerBase's file thresholds and sends each one that
 * passes to both the log file and standard output. By default it writes to /ecs.log with a 10 MiB
 * (10,485,760-byte) rotation limit.
 */
package com.lorrivex.mtk.log;

public class SimpleLogger extends LoggerBase {
    // ~ Data members =========================================================

    public static final long

        MAX_LOG_FILE_SIZE = 10L * 1024L * 1024L; // 10M


    // ~ Constructors =========================================================

    public SimpleLogger() {
        this("/ecs.log");
    }

    public SimpleLogger(String logdir) {
        this(logdir, MAX_LOG_FILE_SIZE);
    }

    public SimpleLogger(String logdir, long filesize) {
        super(logdir, filesize);
    }


    // ~ Methods ==============================================================

    public static synchronized void writeConsole(String txt) {
        // Synchronized on the class, so lines from different threads print one at a time.
        System.out.println(txt);
    }


    private void writeLog(String logtxt) {
        writeLogFile(logtxt);
        writeConsole(logtxt);
    }


    @Override
    public boolean isLoggable(String tag, LogLevel slevel) {
        return isFileLoggable(tag, slevel);
    }


    @Override
    public void write(Logger logger) {
        if (isLoggable(logger.tag(), logger.level())) {
            writeLog(logger.toString());
        }
    }
}
