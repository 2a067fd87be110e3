/*
 * Sends each log record to Android logcat and to a size-limited file, using the file methods
 * inherited from LoggerBase. initLogFile makes the folder and its health.txt, installs a
 * FileLogger as the global Logger only when none is set, then points logging at that file at DEBUG
 * level. write passes each record to both outputs.
 */
package com.garriza.healthSDK.util;

import android.util.Log;

import com.lorrivex.mtk.log.LogLevel;
import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.log.LoggerBase;

import java.io.File;
import java.io.IOException;

public class FileLogger extends LoggerBase {

	public FileLogger() {
		this(null);
	}
	
    public FileLogger(String path) {
        // Default size limit: 5 * 1024 * 1024 = 5,242,880 bytes, the same cap that initLogFile
        // sets globally.
        this(path, 5 * 1024 * 1024L);
    }
    
    public FileLogger(String path, long size_limit) {
        super(path, size_limit);
    }
    
    public static void initLogFile(String folderName) {
        File foldFile = new File(folderName);
        // Also true when the path exists as a regular file; mkdirs then fails, the failure is only
        // logged, and the method carries on.
        if (!foldFile.isDirectory() || !foldFile.exists()) {
            if (!foldFile.mkdirs()) {
                Logger.info("HTH", "Creat directory fail...");
            }
        }

        // Keeps any logger already installed; only the file, size cap and level set below change
        // on it.
        if (Logger.getLogger() == null) {
            Logger.setLogger(new FileLogger());
        }
        Logger.setMaxLogFileSize(5 * 1024 * 1024L);

        File file = new File(folderName + "/health.txt");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Logger.setLogFile(folderName + "/health.txt");
        Logger.setLogLevel(LogLevel.DEBUG);
    }
    
    private void logToLogcat(String tag, LogLevel level, String body) {
        if (isLogcatLoggable(tag, level)) {
            // Matches LogLevel values against android.util.Log priority numbers; any other value,
            // such as Log.ASSERT, is written at verbose level with the level name as a prefix.
            switch (level.value()) {
            case Log.ERROR:
                Log.e(tag, body);
                break;
            case Log.WARN:
                Log.w(tag, body);
                break;
            case Log.INFO:
                Log.i(tag, body);
                break;
            case Log.DEBUG:
                Log.d(tag, body);
                break;
            case Log.VERBOSE:
                Log.v(tag, body);
                break;
            default:
                Log.v(tag, "[" + level.toString() + "] " + body);
                break;
            }
            
        }
    }

    private boolean isLogcatLoggable(String tag, LogLevel level) {
        return Log.isLoggable(tag, level.value());
    }

    @Override
    public boolean isLoggable(String tag, LogLevel level) {
        return isFileLoggable(tag, level) || isLogcatLoggable(tag, level);
    }

    @Override
    public void write(Logger logger) {
        String body = logger.body();
        logToLogcat(logger.tag(), logger.level(), body);
        // Logcat receives only the body under the tag, while the file line has head() placed in
        // front of it.
        writeLogFile(logger.tag(), logger.level(), logger.head() + body);
    }

}
