/*
 * Turns second-based timestamps into relative labels, using resource strings for recent times and
 * Chinese-locale date patterns for older ones. It also empties a directory of its entries.
 */
package com.garriza.healthSDK.util2;

import com.garriza.healthSDK.ResourceIds;
import com.garriza.healthSDK.app.BaseApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    public static String emptyString="";
   //将秒级时间戳转化为相对时间字符串
    public static String formatRelativeTime(long time){
        if(time == 0){
            return "";
        }
        // Input is in seconds; zero gives "" before the conversion to milliseconds.
        time = time*1000;
        String timeString = null;
        Date now = new Date();
        SimpleDateFormat format;
        long cSpace = now.getTime() - time;
        // A future timestamp makes cSpace negative, so it also falls into this branch as "right
        // now".
        if (cSpace / 1000 < 60) {
            timeString = BaseApp.getInstance().getResources().getString(ResourceIds.words_right_now);
        } else if (cSpace / (60 * 1000) < 60 && cSpace / (60 * 1000) > 0) {
            // cSpace is under one hour here, so the modulo leaves it unchanged: 150 s gives cSpace
            // 150000 and minute 2.
            int minute = (int) (cSpace % (60 * 60 * 1000) / (60 * 1000));
            timeString = BaseApp.getInstance().getResources()
                    .getString(ResourceIds.words_few_minutes_ago, minute);
        } else if (cSpace / (60 * 60 * 1000) < 24 && cSpace / (60 * 60 * 1000) > 0) {
            int hour = (int) (cSpace / (60 * 60 * 1000));
            timeString = BaseApp.getInstance().getResources().getString(ResourceIds.words_few_hours_ago, hour);
        } else {
            // At 24 hours or more, the year is left out when the timestamp falls in the current
            // calendar year.
            format = new SimpleDateFormat("yyyy年", Locale.CHINA);
            if (!format.format(new Date(time)).equals(format.format(new Date(System.currentTimeMillis())))) {
                format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            } else {
                format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
            }
            timeString = format.format(new Date(time));
        }
        return timeString;
    }






    /**
     * Deletes only direct children and ignores each result, so a subdirectory that still has
     * content remains. A path that is not a directory does nothing.
     */
    public static void clearDirectory(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            String[] children = dir.list();

            if(children != null){
                for (String aChildren : children) {
                  new File(dir, aChildren).delete();
                }
            }

        }
    }


    //将秒级时间戳转化为相对时间字符串（较早的显示完整日期）
    public static String formatRelativeTimeShort(long time) {

        if(time == 0){
            return "";
        }

        time = time * 1000;

        String timeString = null;
        Date now = new Date();
        SimpleDateFormat format;
        long cSpace = now.getTime() - time;

        // The "right now" window here is three minutes, so the minutes branch below only covers 3
        // to 59 minutes.
        if (cSpace / 1000 < 180) {
            timeString = BaseApp.getInstance().getResources().getString(ResourceIds.words_right_now);
        } else if (cSpace / (60 * 60 * 1000) < 24 && cSpace / (60 * 60 * 1000) > 0) {
            int hour = (int) (cSpace / (60 * 60 * 1000));
            timeString = BaseApp.getInstance().getResources().getString(ResourceIds.words_few_hours_ago, hour);
        } else if (cSpace / (60 * 1000) < 60 && cSpace / (60 * 1000) > 0) {
            int minute = (int) (cSpace % (60 * 60 * 1000) / (60 * 1000));
            timeString = BaseApp.getInstance().getResources()
                    .getString(ResourceIds.words_few_minutes_ago, minute);
        } else {
            format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            timeString = format.format(new Date(time));
        }
        return timeString;
    }
}
