/*
 * Adds the caller's source position to Android log lines. Each getCaller* method reads frame 2 of
 * a fresh stack trace, which is right only when it is called from one of this class's log methods.
 * There, frame 0 is the getCaller* method, frame 1 the log method and frame 2 the code that
 * logged.
 */
package com.a.a.util;

import android.util.Log;

public class Logger2
{
    public static String getCallerFileName() {
        // Through logInfo(String), frame 2 is the code that called logInfo, so the tag becomes
        // that caller's file name.
        StackTraceElement stackTraceElement = new Exception().getStackTrace()[2];
        return stackTraceElement.getFileName();
    }
    
    /**
     * 获取调用者的文件名、行号和方法名
     * @return [文件名 | 行号 | 方法名]
     */
    public static String getCallerLocation() {
        StackTraceElement stackTraceElement = new Exception().getStackTrace()[2];
        StringBuffer sb = new StringBuffer("[");
        sb.append(stackTraceElement.getFileName()).append(" | ").append(stackTraceElement.getLineNumber()).append(" | ").append(stackTraceElement.getMethodName());
        sb.append("]");
        return sb.toString();
    }
    
    
    public static String getCallerLine() {
        StackTraceElement stackTraceElement = new Exception().getStackTrace()[2];
        StringBuffer sb = new StringBuffer("[");
        sb.append(stackTraceElement.getLineNumber()).append(" | ").append(stackTraceElement.getMethodName());
        sb.append("]");
        return sb.toString();
    }
    
    public static void logDebug(String TAG, String message) {
        String location = getCallerLocation();
        // The location already carries brackets, so the line reads [[Main.java | 42 |
        // onCreate]]message with no space before the message.
        String info = new StringBuilder().append("[").append(location).append("]").append(message).toString();
        Log.d(TAG, info);
    }
    public static void logWarn(String TAG, String message) {
        String location = getCallerLocation();
        String info = new StringBuilder().append("[").append(location).append("]").append(message).toString();
        Log.w(TAG, info);
    }

    public static void logError(String TAG, String message) {
        // Errors use the shorter form without the file name: [42 | onCreate]message.
        String location = getCallerLine();
        Log.e(TAG, location+message);
    }
    
    public static void logInfo(String TAG, String message) {
        String location = getCallerLocation();
        String info = new StringBuilder().append("[").append(location).append("]").append(message).toString();
        Log.i(TAG, info);
    }
    
    public static void logInfo(String message) {
        Log.i(getCallerFileName(), message);
    }

}
