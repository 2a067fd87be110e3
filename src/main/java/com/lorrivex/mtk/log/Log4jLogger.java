/*
 * Sends each finished log record both to log4j and to the file output inherited from LoggerBase.
 * write gives log4j only the record body, and only when the log4j logger named by the tag is
 * enabled for the mapped level. It then puts the head in front of the body and passes the whole
 * line to writeLogFile. isLoggable accepts a level if either the file side or the log4j side would
 * take it.
 */
package com.lorrivex.mtk.log;

import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;

public class Log4jLogger extends LoggerBase {
    public Log4jLogger() {
        this(null);
    }

    public Log4jLogger(String fileName) {
        this(fileName, MAX_LOG_FILE_SIZE);
    }

    public Log4jLogger(String fileName, long maxFileSize) {
        super(fileName, maxFileSize);
    }

    /**
     * Calls callAppenders directly, which skips log4j's own level check, so callers must test
     * isLog4jLoggable first; FQCN tells log4j which class frame marks the logging call when it
     * works out location info.
     */
    private void forcedLog(org.apache.log4j.Logger log4jLogger, Level level, Object message) {
        log4jLogger.callAppenders(new LoggingEvent(FQCN, log4jLogger, level, message, null));
    }

    /**
     * VERBOSE maps to TRACE, both ASSERT and OUT map to FATAL, and NONE maps to OFF; UNKNOWN falls
     * through to INFO.
     */
    private static org.apache.log4j.Level getLevel(LogLevel level) {
        switch (level) {
            case ALL:
                return Level.ALL;
            case VERBOSE:
                return Level.TRACE;
            case DEBUG:
                return Level.DEBUG;
            case INFO:
                return Level.INFO;
            case WARN:
                return Level.WARN;
            case ERROR:
                return Level.ERROR;
            case ASSERT:
                return Level.FATAL;
            case OUT:
                return Level.FATAL;
            case NONE:
                return Level.OFF;
            default:
                return Level.INFO;
        }
    }

    private static org.apache.log4j.Logger getLogger(String tag) {
        return org.apache.log4j.Logger.getLogger(tag);
    }

    private static boolean isLog4jLoggable(String tag, LogLevel level) {
        return getLogger(tag).isEnabledFor(getLevel(level));
    }

    private void writeLog4jLog(String tag, LogLevel level, String text) {
        if (isLog4jLoggable(tag, level)) {
            forcedLog(getLogger(tag), getLevel(level), text);
        }
    }

    @Override
    public boolean isLoggable(String tag, LogLevel level) {
        // True when either output would accept the record, so a level disabled in log4j can still
        // reach the file.
        return isFileLoggable(tag, level) || isLog4jLoggable(tag, level);
    }

    @Override
    public void write(Logger logger) {
        String str = logger.body();
        // log4j receives the body without the head; only the file line below gets the head in
        // front of it.
        writeLog4jLog(logger.tag(), logger.level(), str);
        str = logger.head() + str;
        writeLogFile(logger.tag(), logger.level(), str);
    }

    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes, used by the one- and zero-argument constructors.
     */
    public static final long MAX_LOG_FILE_SIZE = 30 * 1024 * 1024;
    private static final String FQCN = Log4jLogger.class.getName();
}
