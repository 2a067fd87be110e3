/*
 * Log levels with fixed numeric codes, looked up either by code through a map built at class load,
 * or by constant name. Both lookups return UNKNOWN instead of failing.
 */
package com.lorrivex.mtk.log;

import com.lorrivex.mtk.base.EnumInterface;

import java.util.HashMap;
import java.util.Map;

public enum LogLevel implements EnumInterface<LogLevel> {
    /**
     * Codes rise with severity; 1 is not assigned, and UNKNOWN (-1) is the result for any code or
     * name that has no match.
     */
    ALL(0), VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), ASSERT(7), OUT(100), NONE(255), UNKNOWN(-1);

    LogLevel(int value) {
        this.value_ = value;
    }

    @Override
    public int value() {
        return value_;
    }

    @Override
    public LogLevel valueOf(int value) {
        return get(value);
    }

    /**
     * Example: get(1) finds no entry and returns UNKNOWN.
     */
    public static LogLevel get(int value) {
        LogLevel ret = valueMap_.get(value);
        return ret == null ? UNKNOWN : ret;
    }

    /**
     * The name must match a constant exactly, case included; a null or unmatched name makes
     * Enum.valueOf throw, and the catch turns that into UNKNOWN.
     */
    public static LogLevel get(String name) {
        LogLevel ret;
        try {
            ret = LogLevel.valueOf(name);
        } catch (Exception ignored) {
            ret = UNKNOWN;
        }
        return ret;
    }

    private final int value_;
    private static final Map<Integer, LogLevel> valueMap_ = new HashMap<Integer, LogLevel>();

    static {
        // Runs once at class initialisation; every code is distinct, so no entry overwrites
        // another.
        for (LogLevel err : values()) {
            valueMap_.put(err.value(), err);
        }
    }
}
