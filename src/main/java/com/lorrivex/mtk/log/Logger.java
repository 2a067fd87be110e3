/*
 * Static front end and per-record builder for log messages. The static helpers check isLoggable,
 * then begin takes the current thread's Logger from ThreadLogger, stamps the time and the caller's
 * location, and gives it a fresh buffer. p appends to that buffer. end either queues a copy on the
 * shared LogThread or prints at once, and println forwards to the installed LoggerBase or to the
 * console. loggerImpl_ and thread_ are static state shared by all threads.
 */
package com.lorrivex.mtk.log;

import com.lorrivex.mtk.Version;
import com.lorrivex.mtk.base.StringOutStream;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.mt.ThreadLogger;
import com.lorrivex.mtk.pml.PmlInStream;
import com.lorrivex.mtk.util.Util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
    /**
     * isQuick drops the version text; the log file lines appear only when an implementation is
     * installed, and the volatile field is read once so the null check and its use see the same
     * value.
     */
    public static String copyright(boolean isQuick) {
        StringOutStream out = StringOutStream.begin();
        if (!isQuick) {
            out.p(Version.copyright());
        }
        LoggerBase loggerImpl = loggerImpl_;
        if (loggerImpl != null) {
            out.nl().p("logfile name = ").p(loggerImpl.getLogFile());
            out.nl().p("logfile max size = ").p(loggerImpl.getMaxLogFileSize());
        }
        return out.end();
    }

    public long threadId() {
        return threadId_;
    }

    public String threadName() {
        return threadName_;
    }

    public String tag() {
        return tag_;
    }

    /**
     * Null-safe: a null logger counts as empty.
     */
    public static boolean isEmpty(Logger logger) {
        return logger == null || logger.isEmpty();
    }

    public static boolean isDebugLoggable() {
        return isDebugLoggable(null);
    }

    public static boolean isDebugLoggable(String tag) {
        return isLoggable(tag, LogLevel.DEBUG);
    }

    public static boolean isVerboseLoggable() {
        return isVerboseLoggable(null);
    }

    public static boolean isVerboseLoggable(String tag) {
        return isLoggable(tag, LogLevel.VERBOSE);
    }

    public static boolean isInfoLoggable() {
        return isInfoLoggable(null);
    }

    public static boolean isInfoLoggable(String tag) {
        return isLoggable(tag, LogLevel.INFO);
    }

    public static boolean isWarnLoggable() {
        return isWarnLoggable(null);
    }

    public static boolean isWarnLoggable(String tag) {
        return isLoggable(tag, LogLevel.WARN);
    }

    public static boolean isErrorLoggable() {
        return isErrorLoggable(null);
    }

    public static boolean isErrorLoggable(String tag) {
        return isLoggable(tag, LogLevel.ERROR);
    }

    public static boolean isOutLoggable() {
        return isOutLoggable(null);
    }

    public static boolean isOutLoggable(String tag) {
        return isLoggable(tag, LogLevel.OUT);
    }

    /**
     * With no implementation installed, only the static LoggerBase.isLoggable(level) decides; a
     * null tag becomes DEFAULT_TAG.
     */
    public static boolean isLoggable(String tag, LogLevel level) {
        LoggerBase loggerImpl = getLogger();
        return loggerImpl == null ? LoggerBase.isLoggable(level) : loggerImpl.isLoggable(
                tag == null ? DEFAULT_TAG : tag, level);
    }

    /**
     * checkLogger throws NullPointerException when setLogger has not installed an implementation;
     * otherwise returns what the implementation's setLogLevel returns.
     */
    public static LogLevel setLogLevel(String tag, LogLevel level) {
        LoggerBase loggerImpl = getLogger();
        checkLogger(loggerImpl);
        return loggerImpl != null ? loggerImpl.setLogLevel(tag == null ? DEFAULT_TAG : tag,
                level) : null;
    }

    public static void setLogLevel(LogLevel level) {
        LoggerBase loggerImpl = getLogger();
        checkLogger(loggerImpl);
        if (loggerImpl != null) {
            loggerImpl.setLogLevel(level);
        }
    }

    public static String getPid() {
        LoggerBase loggerImpl = getLogger();
        return loggerImpl == null ? null : loggerImpl.getPid();
    }

    /**
     * Returns the thread's Logger ready to take text, or the shared NOP instance (level NONE) when
     * the tag and level are not loggable.
     */
    public static Logger begin(String tag, LogLevel level) {
        Logger ret;

        ret = ThreadLogger.current(tag == null ? DEFAULT_TAG : tag, level);
        if (ret.isLoggable()) {
            ret.time_ = System.currentTimeMillis();
            // the first frame outside this class is the caller of the public logging method
            StackTraceElement[] trace = new Exception().getStackTrace();
            int index = 0;
            // The bound trace.length - 1 keeps index valid even if every frame belongs to Logger;
            // e.g. frames [Logger.begin, Logger.info, App.run] stop at index 2, App.run.
            while (index < trace.length - 1
                    && Logger.class.getName().equals(trace[index].getClassName())) {
                index++;
            }
            StackTraceElement element = trace[index];
            ret.classname_ = Util.getClassName(element.getClassName());
            ret.funcname_ = element.getMethodName();
            ret.filename_ = element.getFileName();
            ret.linenum_ = element.getLineNumber();
            // A non-null buffer marks the record as open until end clears it.
            ret.buffer_ = new StringBuilder(32);
        } else {
            ret = NOP;
        }
        return ret;
    }

    /**
     * Same as beginOut(): default tag, level OUT.
     */
    public static Logger begin() {
        return begin(null, LogLevel.OUT);
    }

    public static Logger beginDebug() {
        return begin(null, LogLevel.DEBUG);
    }

    public static Logger beginDebug(String tag) {
        return begin(tag, LogLevel.DEBUG);
    }

    public static Logger beginVerbose() {
        return begin(null, LogLevel.VERBOSE);
    }

    public static Logger beginVerbose(String tag) {
        return begin(tag, LogLevel.VERBOSE);
    }

    public static Logger beginInfo() {
        return begin(null, LogLevel.INFO);
    }

    public static Logger beginInfo(String tag) {
        return begin(tag, LogLevel.INFO);
    }

    public static Logger beginWarn() {
        return begin(null, LogLevel.WARN);
    }

    public static Logger beginWarn(String tag) {
        return begin(tag, LogLevel.WARN);
    }

    public static Logger beginError() {
        return begin(null, LogLevel.ERROR);
    }

    public static Logger beginError(String tag) {
        return begin(tag, LogLevel.ERROR);
    }

    public static Logger beginOut() {
        return begin(null, LogLevel.OUT);
    }

    public static Logger beginOut(String tag) {
        return begin(tag, LogLevel.OUT);
    }

    public Logger copy() {
        return new Logger(this);
    }

    public static void debug(Object obj) {
        // Checking first skips begin when the level is off.
        if (isDebugLoggable()) {
            begin(null, LogLevel.DEBUG).p(obj).end();
        }
    }

    public static void debug(String tag, Object obj) {
        if (isDebugLoggable(tag)) {
            begin(tag, LogLevel.DEBUG).p(obj).end();
        }
    }

    public static void verbose(Object obj) {
        if (isVerboseLoggable()) {
            begin(null, LogLevel.VERBOSE).p(obj).end();
        }
    }

    public static void verbose(String tag, Object obj) {
        if (isVerboseLoggable(tag)) {
            begin(tag, LogLevel.VERBOSE).p(obj).end();
        }
    }

    public static void info(Object obj) {
        if (isInfoLoggable()) {
            begin(null, LogLevel.INFO).p(obj).end();
        }
    }

    public static void info(String tag, Object obj) {
        if (isInfoLoggable(tag)) {
            begin(tag, LogLevel.INFO).p(obj).end();
        }
    }

    public static void warn(Object obj) {
        if (isWarnLoggable()) {
            begin(null, LogLevel.WARN).p(obj).end();
        }
    }

    public static void warn(String tag, Object obj) {
        if (isWarnLoggable(tag)) {
            begin(tag, LogLevel.WARN).p(obj).end();
        }
    }

    public static void error(Object obj) {
        if (isErrorLoggable()) {
            begin(null, LogLevel.ERROR).p(obj).end();
        }
    }

    public static void error(String tag, Object obj) {
        if (isErrorLoggable(tag)) {
            begin(tag, LogLevel.ERROR).p(obj).end();
        }
    }

    public static void error(Throwable err) {
        if (isErrorLoggable()) {
            begin(null, LogLevel.ERROR).p(err).end();
        }
    }

    public static void error(String tag, Throwable err) {
        if (isErrorLoggable(tag)) {
            begin(tag, LogLevel.ERROR).p(err).end();
        }
    }

    /**
     * No pre-check here; begin still tests isLoggable for OUT.
     */
    public static void out(Object obj) {
        begin(null, LogLevel.OUT).p(obj).end();
    }

    public static void out(String tag, Object obj) {
        begin(tag, LogLevel.OUT).p(obj).end();
    }

    public static void var(String name, Object obj) {
        // Writes "name = value", e.g. var("n", 5) gives "n = 5".
        begin(null, LogLevel.OUT).p(name).p(" = ").p(obj).end();
    }

    /**
     * Writes the timestamp followed by "[tag][level]", e.g. "...[HTH][INFO]".
     */
    public StringOutStream head(StringOutStream out) {
        out.p(Time.from(time_));
        out.p('[')
           .p(tag_)
           .p(']');
        out.p('[')
           .p(level_)
           .p(']');
        return out;
    }

    /**
     * Writes the optional "[pid]", then "thread{id} Class.method(file:line)", a " <<< LEVEL >>> "
     * marker for WARN, ERROR and ASSERT, then the buffered text.
     */
    public StringOutStream body(StringOutStream out) {
        String pid = getPid();
        if (pid != null && pid.length() > 0) {
            out.p('[')
               .p(pid)
               .p(']');
        }
        out.p(threadName())
           .p('{')
           .p(threadId())
           .p('}');
        out.p(' ')
           .p(classname_)
           .p('.');
        out.p(funcname_)
           .p('(');
        // showFileLine_ is initialised true and nothing here changes it, so file:line is always
        // written; the level tests only matter if it is turned off.
        if (showFileLine_
                || level_ == LogLevel.ASSERT
                || level_ == LogLevel.ERROR
                || level_ == LogLevel.WARN)
            out.p(filename_)
               .p(':')
               .p(linenum_);
        out.p(')');
        if (level_ == LogLevel.ASSERT
                || level_ == LogLevel.ERROR
                || level_ == LogLevel.WARN)
            out.p(" <<< ")
               .p(level_)
               .p(" >>>");
        out.p(' ')
           .p(buffer_);
        return out;
    }

    public String head() {
        StringOutStream out = StringOutStream.begin();
        head(out);
        return out.end();
    }

    /**
     * Kept separate from head so Log4jLogger can send the body alone to log4j.
     */
    public String body() {
        StringOutStream out = StringOutStream.begin();
        body(out);
        return out.end();
    }

    @Override
    public String toString() {
        StringOutStream out = StringOutStream.begin();
        head(out);
        body(out);
        return out.end();
    }

    public Logger() {
    }

    public Logger(long id, String name) {
        threadId_ = id;
        threadName_ = name;
    }

    /**
     * buffer_ is copied by reference; end then sets the original's field to null, so the copy
     * keeps that StringBuilder for itself.
     */
    public Logger(Logger other) {
        threadId_ = other.threadId_;
        threadName_ = other.threadName_;
        tag_ = other.tag_;
        level_ = other.level_;
        time_ = other.time_;
        classname_ = other.classname_;
        funcname_ = other.funcname_;
        filename_ = other.filename_;
        linenum_ = other.linenum_;
        buffer_ = other.buffer_;
    }

    /**
     * Clears the buffer, so the record counts as empty until begin gives it a new one.
     */
    public Logger init(String tag, LogLevel level) {
        tag_ = tag;
        level_ = level;
        buffer_ = null;
        return this;
    }

    public boolean isEmpty() {
        return buffer_ == null;
    }

    public LogLevel level() {
        return level_;
    }

    public Logger nl() {
        return p('\n');
    }

    /**
     * Appends only when the tag and level are loggable, so text passed after a disabled begin is
     * dropped.
     */
    public <T> Logger p(T arg) {
        if (isLoggable()) {
            pr(arg);
        }
        return this;
    }

    public <T> Logger append(T arg) {
        return p(arg);
    }

    public <T, Q> Logger p(T arg0, Q arg1) {
        if (isLoggable()) {
            pr(arg0)
                    .pr(arg1);
        }
        return this;
    }

    public <T, Q, E> Logger p(T arg0, Q arg1, E arg2) {
        if (isLoggable()) {
            pr(arg0)
                    .pr(arg1)
                    .pr(arg2);
        }
        return this;
    }

    /**
     * Starts a new line, then the full stack trace; a null throwable adds only the newline.
     */
    public Logger p(Throwable e) {
        if (isLoggable()) {
            pr('\n')
                    .pr(getStackTraceString(e));
        }
        return this;
    }

    public Logger pHex(int v, int size) {
        return p(Util.int2hexstr(v, size));
    }

    /**
     * Writes "[size]" and then each byte through pHex, with a space before every fourth byte after
     * the first; e.g. five bytes give the first four, a space, then the fifth.
     */
    public Logger p(byte[] v) {
        p("[")
                .p(Util.size(v))
                .p("]");
        if (v != null) {
            for (int i = 0; i < v.length; i++) {
                if (i != 0 && (i & 3) == 0) {
                    p(' ');
                }
                pHex(v[i], 1);
            }
        }
        return this;
    }

    /**
     * Writes "{ a b }", with a space before each element; a null array gives "{ }".
     */
    public <T> Logger p(T[] vec) {
        p("{");
        if (vec != null) {
            for (T i : vec) {
                p(" ")
                        .p(i);
            }
        }
        p(" }");
        return this;
    }

    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Closes the thread, then prints whatever is still queued on the calling thread.
     */
    public static void close() {
        thread_.close();
        flush();
    }

    public static void open() {
        // Closes any running thread first, so only one LogThread runs at a time.
        close();
        thread_ = new LogThread();
        thread_.start();
    }

    public static void flush() {
        thread_.flush();
    }

    /**
     * Called by LogThread for queued records, or directly by end when the thread is not alive.
     */
    void println() {
        LoggerBase loggerImpl = getLogger();
        if (loggerImpl != null) {
            loggerImpl.write(this);
        } else {
            SimpleLogger.writeConsole(toString());
        }
    }

    /**
     * Does nothing when the buffer is null, that is for NOP or an already-ended record.
     */
    public void end() {
        if (buffer_ != null) {
            if (thread_.isAlive()) {
                // A copy is queued because this thread's Logger is returned again by later begin
                // calls.
                thread_.add(copy());
            } else {
                println();
            }
            // Nulling rather than clearing leaves the queued copy its own StringBuilder.
            buffer_ = null;
        }
    }

    public static void setup(PmlInStream ps) {
        LoggerBase loggerImpl = getLogger();
        if (loggerImpl != null) {
            loggerImpl.setup(ps);
        }
    }

    public static void setup(String config) {
        LoggerBase loggerImpl = getLogger();
        if (loggerImpl != null) {
            loggerImpl.setup(config);
        }
    }

    /**
     * Same behaviour as setup(String).
     */
    public static void sutup(String config) {
        LoggerBase loggerImpl = getLogger();
        if (loggerImpl != null) {
            loggerImpl.setup(config);
        }
    }

    public static LoggerBase getLogger() {
        return loggerImpl_;
    }

    /**
     * Restarts the log thread before publishing the implementation; records queued in between
     * wait, because LogThread idles while getLogger returns null.
     */
    public static void setLogger(LoggerBase logger) {
        open();
        loggerImpl_ = logger;
    }

    public static void setLogFile(String fileName) {
        LoggerBase loggerImpl = getLogger();
        checkLogger(loggerImpl);
        if (loggerImpl != null) {
            loggerImpl.setLogFile(fileName);
        }
    }

    public static void setMaxLogFileSize(long maxFileSize) {
        LoggerBase loggerImpl = getLogger();
        checkLogger(loggerImpl);
        if (loggerImpl != null) {
            loggerImpl.setMaxLogFileSize(maxFileSize);
        }
    }

    /**
     * The parameter shadows the static field; only the argument is tested.
     */
    private static void checkLogger(LoggerBase loggerImpl_) {
        if (loggerImpl_ == null) {
            throw new NullPointerException("loggerImpl_ is null, should call setLogger() first.");
        }
    }

    private <T> Logger pr(T str) {
        buffer_.append(str);
        return this;
    }

    protected boolean isLoggable() {
        return isLoggable(tag_, level_);
    }

    private long threadId_;
    private String threadName_;

    /**
     * volatile because LogThread and logging callers read it from different threads.
     */
    private volatile static LoggerBase loggerImpl_ = null;
    /**
     * Created but not started until open, so before that end prints synchronously because isAlive
     * is false.
     */
    private static LogThread thread_ = new LogThread();

    private String classname_;
    private String funcname_;
    private String filename_;
    private int linenum_;

    private String tag_ = DEFAULT_TAG;
    private LogLevel level_ = null;

    private long time_ = 0;
    private StringBuilder buffer_ = null;

    /**
     * Sentinel that LogThread treats as the stop signal; its null buffer also makes flush skip it.
     */
    static final Logger EMPTY = new Logger();

    private static final Logger NOP = new NOPLogger();
    private static boolean showFileLine_ = true;
    /**
     * Used wherever a null tag is passed.
     */
    public static final String DEFAULT_TAG = "HTH";

    static {
        NOP.tag_ = DEFAULT_TAG;
        NOP.level_ = LogLevel.NONE;
    }
}
