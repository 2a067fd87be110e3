/*
 * Holds the log-level policy and file sink shared by concrete loggers: a process-wide default
 * level, per-tag overrides in a concurrent map, and a target file path with an optional size
 * limit. Levels are read at construction from PML text in the ECS_LOG_CFG environment variable, or
 * later through setup, which parses text into a PmlInStream and applies its keys. Subclasses
 * decide in isLoggable and write whether a message passes, and writeLogFile appends it, rotating
 * the file to a .bak copy when the limit would be crossed.
 */
package com.lorrivex.mtk.log;

import com.lorrivex.mtk.base.FileOutStream;
import com.lorrivex.mtk.base.StringOutStream;
import com.lorrivex.mtk.mt.SafeMap;
import com.lorrivex.mtk.pml.PmlInStream;
import com.lorrivex.mtk.pml.PmlOutStream;
import com.lorrivex.mtk.pml.ntv.Unit;
import com.lorrivex.mtk.util.Util;
import com.lorrivex.mtk.util.Verbose;

import java.io.File;
import java.util.List;
import java.util.Map;

public abstract class LoggerBase {
    // ~ Data members =========================================================

    static int

        count = 0;


    /**
     * Static, so setDefaultLevel or setup on any one logger changes the fallback for all of them;
     * volatile so other threads see a new value without locking.
     */
    private static volatile LogLevel

        default_level_ = LogLevel.INFO;


    /**
     * Tag-to-level overrides; a tag absent here falls back to the default level in getLogLevel.
     */
    private final SafeMap<String, LogLevel>

        tags_ = new SafeMap<String, LogLevel>();


    private String

        logfile_;

    /**
     * Size limit in bytes for the log file; zero or less turns rotation off in writeLogFile.
     */
    private long
                  
        maxSize_;


    // ~ Constructors =========================================================

    public LoggerBase() {
        // With no file path, writeLogFile writes nothing until setLogFile supplies one.
        this(null);
    }

    public LoggerBase(String logdir) {
        this(logdir, 0);
    }

    public LoggerBase(String logdir, long filesize) {
        logfile_ = logdir;
        maxSize_ = filesize;

        // load log levels from the ECS_LOG_CFG environment variable
        String cfg = System.getenv("ECS_LOG_CFG");

        if (cfg != null && cfg.length() > 0) {
            setup(cfg);
        }
    }


    // ~ Methods ==============================================================

    /**
     ** Get default log level.
     **/
    public static LogLevel getDefaultLevel() {
        return default_level_;
    }


    /**
     ** Get log level from a PmlTree node.
     **/
    public static LogLevel getLevel(Unit node) {
        // A null node, or a node with an empty value, yields null, which setup treats as key not
        // given.
        if (node != null) {
            String value = node.valueString();

            if (!Util.empty(value)) {
                return LogLevel.get(value);
            }
        }

        return null;
    }


    /**
     ** Test the log level whether or not greater than the default.
     **/
    public static boolean isLoggable(LogLevel level) {
        return isLoggable(getDefaultLevel(), level);
    }


    /**
     ** Test the log level whether or not greater than the others.
     **/
    public static boolean isLoggable(LogLevel level, LogLevel other) {
        // Argument order matters: the first is the threshold, the second the message level, and
        // equal values pass.
        return (other.value() >= level.value());
    }


    /**
     ** Set the default log level.
     **/
    public static void setDefaultLevel(LogLevel level) {
        default_level_ = level;
    }


    public String getLogFile() {
        return logfile_;
    }


    /**
     ** Get the log level.
     **/
    public LogLevel getLogLevel(String tag) {
        LogLevel level = null;

        if (tag != null) {
            level = tags_.get(tag);
        }

        // A null tag, or one with no override, gets the current default, so later default changes
        // reach it at once.
        return (level == null) ? getDefaultLevel() : level;
    }


    public long getMaxLogFileSize() {
        return maxSize_;
    }


    /**
     ** Get process id, return null if can't.
     **/
    public String getPid() {
        return null;
    }


    /**
     ** Test the log level whether or not greater than the log file.
     **/
    public boolean isFileLoggable(String tag, LogLevel slevel) {
        LogLevel dlevel = getLogLevel(tag);
        return isLoggable(dlevel, slevel);
    }


    /**
     ** Test the log level whether or not greater than the log levels.
     **/
    public abstract boolean isLoggable(String tag, LogLevel slevel);


    public void setLogFile(String logdir) {
        logfile_ = logdir;
    }


    /**
     ** Set the log level.
     **/
    public LogLevel setLogLevel(String tag, LogLevel level) {
        // Logs each change at info level before storing it, and returns the tag's previous level
        // or null; a null tag or level makes the map put throw NullPointerException.
        Logger.beginInfo()
            .p(tag).p(" = ").p(level)
            .end();

        return tags_.put(tag, level);
    }


    public void setLogLevel(LogLevel level) {
        setDefaultLevel(level);

        // Only tags present now are overwritten; tags added later keep the level they are given.
        for (Map.Entry<String, LogLevel> e : tags_.entrySet()) {
            e.setValue(level);
        }
    }


    public void setMaxLogFileSize(long filesize) {
        maxSize_ = filesize;
    }


    /**
     ** Setup log levels.
     **/
    public void setup(PmlInStream ini) {
        if (ini != null) {
            // Keys apply in a fixed order: clear, then all, then default, then the other children
            // as tags. So clear empties the map before new tags arrive, and default overrides all;
            // all=WARN, default=DEBUG, net=INFO leaves existing tags at WARN, the default at DEBUG
            // and net at INFO.
            LogLevel level = getLevel(ini.get("clear"));

            if (level != null) {
                tags_.clear();
                setDefaultLevel(level);
            }

            level = getLevel(ini.get("all"));

            if (level != null) {
                for (Map.Entry<String, LogLevel> e : tags_.entrySet()) {
                    e.setValue(level);
                }

                setDefaultLevel(level);
            }

            level = getLevel(ini.get("default"));

            if (level != null) {
                setDefaultLevel(level);
            }

            List<Unit> nodes = ini.children();

            if (nodes != null) for (Unit n : nodes) {
                String name = n.name();
                if (name.equals("clear") ||
                    name.equals("all") ||
                    name.equals("default")) continue;
                level = getLevel(n);

                if (level != null) {
                    tags_.put(name, level);
                }
            }
        }
    }


    /**
     ** Setup log levels.
     **/
    public void setup(String ini) {
        PmlInStream read = null;

        try {
            read = new PmlInStream(ini);
        }
        catch (Exception e) {
            // A parse failure is only logged, and the current levels stay as they were.
            Logger.beginError().p(e).end();
        }

        if (read != null) {
            Logger.beginInfo().p("logcfg = ").p(read).end();
            setup(read);
        }
    }


    @Override
    public String toString() {
        PmlOutStream w = new PmlOutStream();
        // Writes the key default and then one key per tag, the same names setup(PmlInStream)
        // reads.
        w.write_i("default", getDefaultLevel());

        for (Map.Entry<String, LogLevel> e : tags_.entrySet()) {
            w.write_i(e.getKey(), e.getValue());
        }

        return w.toPml();
    }


    public abstract void write(Logger logger);


    /**
     ** Write log to log file.
     **/
    protected void writeLogFile(String logtxt) {
        if (logfile_ != null) {
            File f;
            String b = null;

            // The rotation check adds the file's length in bytes to the text's char count. With a
            // 10,485,760 limit, a 10,485,000-byte file plus a 1,000-char line gives 10,486,000, so
            // the file is rotated before writing.
            long filesize = getMaxLogFileSize();

            boolean rename = false;
            boolean backup = false;

            if (filesize > 0) {
                f = new File(logfile_);
                if ((f.length() + logtxt.length()) > filesize) {
                    b = logfile_ + ".bak";
                    File g = new File(b);

                    // An older backup is deleted first, so at most one .bak file is kept.
                    if (g.exists()) {
                        Verbose.ignore(g.delete());
                    }

                    rename = f.renameTo(g);

                    // Set even when the rename failed, so the notice below reports the outcome
                    // either way.
                    backup = true;
                }
            }

            FileOutStream os = new FileOutStream(logfile_, true);

            if (backup) {
                String result = (rename ? "success" : "failure");

                StringOutStream os2 = StringOutStream.begin();
                os2.p("rename to ").p(b).p(" ").p(result);

                if (count > 0) {
                    os2.nl().p(Logger.copyright(false));
                }

                os.println(Logger.beginInfo().p(os2).toString());
            }

            os.println(logtxt);
            os.close();

            count++;
        }
    }


    protected void writeLogFile(String tag, LogLevel level, String logtxt) {
        if (isFileLoggable(tag, level)) {
            writeLogFile(logtxt);
        }
    }
}
