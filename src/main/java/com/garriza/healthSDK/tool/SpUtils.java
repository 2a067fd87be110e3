/*
 * Provides typed save and read helpers over a single SharedPreferences file named by CONFIG, plus
 * removal of one key or the whole file. Each save opens the file, puts the value through an Editor
 * and commits synchronously; each read returns the caller's default when the key is absent. Every
 * method is synchronized static, so calls in one process take turns on the SpUtils class lock.
 * Because all types share one file, reading a key through an overload of another type throws
 * ClassCastException from SharedPreferences.
 */
package com.garriza.healthSDK.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    /**
     * The one file that every method here reads and writes.
     */
    private final static String CONFIG = "logininfo";

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private SpUtils() {
    }

    /**
     * 保存boolean数据到SP中
     *
     * @param key
     *          key
     * @param value
     *          value
     */
    public synchronized static void save2Sp(Context context, String key,
                                            boolean value) {
        SharedPreferences sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // The commit() result is dropped here, while clearAllData and clearData return it.
        editor.commit();
    }

    /**
     * 保存String数据到SP中
     *
     * @param key
     *          key
     * @param value
     *          value
     */
    public synchronized static void save2Sp(Context context, String key,
                                            String value) {
        SharedPreferences sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 保存Int数据到SP中
     *
     * @param key
     *          key
     * @param value
     *          value
     */
    public synchronized static void save2Sp(Context context, String key,
                                            int value) {
        SharedPreferences sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 保存Long数据到SP中
     *
     * @param key
     *          key
     * @param value
     *          value
     */
    public synchronized static void save2Sp(Context context, String key,
                                            long value) {
        SharedPreferences sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 获取int数据从SP中
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public synchronized static int get4Sp(Context context, String key,
                                          int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        // The Java type of defaultValue picks the overload; for example passing 0L instead of 0
        // reads a long.
        return sp.getInt(key, defaultValue);
    }

    /**
     * 获取boolean数据从SP中
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public synchronized static boolean get4Sp(Context context, String key,
                                              boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 获取String数据从SP中
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public synchronized static String get4Sp(Context context, String key,
                                             String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    /**
     * 获取long数据从SP中
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public synchronized static long get4Sp(Context context, String key,
                                           long defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }

    /**
     * 清除所有数据
     */
    public synchronized static boolean clearAllData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        // Removes every key in CONFIG and returns whether the commit succeeded.
        return sp.edit().clear().commit();
    }

    /**
     * 清除指定数据
     */
    public synchronized static boolean clearData(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        // Removing a key that is not present still commits, and the method returns the commit
        // result.
        return sp.edit().remove(key).commit();
    }

}
