/*
 * Decides whether the foreground app is this app or an installed system app. isAppForeground
 * collects system package names into a static list, gets the foreground name (from
 * getForegroundProcessName on Lollipop and later, otherwise from the top running task) and
 * compares it with both. The static list is appended to on each call and never cleared; duplicates
 * do not change the outcome, since only a match is sought.
 */
package com.garriza.healthSDK.util2;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForegroundChecker {


    /**
     * Shared across calls and filled inside isAppForeground with the packages that carry
     * FLAG_SYSTEM.
     */
    private static List<String> packageNames = new ArrayList();

    private static PackageManager packageManager;

    // 前台为本应用或系统应用时返回true
    public static boolean isAppForeground(Context context) {
        boolean isAppForeground = false;
        packageManager = context.getPackageManager();
        List<ApplicationInfo> applicationInfos = packageManager
                .getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        Collections.sort(applicationInfos,
                new ApplicationInfo.DisplayNameComparator(packageManager));

        for (ApplicationInfo appInfo : applicationInfos) {
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                packageNames.add(appInfo.packageName);
        }

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        String foregroundActivity = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            foregroundActivity = getForegroundProcessName(context);
        } else {
            foregroundActivity = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        }

        if (foregroundActivity != null) {
            // A null name from the process lookup counts as not in the foreground.
            isAppForeground = foregroundActivity.equals(context.getPackageName());
        } else {
            isAppForeground = false;
        }
        // The loop can only turn the result to true, so a foreground system package reports true
        // even when it is not this app.
        for (String application : packageNames) {
            isAppForeground = application.equals(foregroundActivity) ? true
                    : isAppForeground;
        }
        return isAppForeground;
    }


    /**
     * Reads the processState field of RunningAppProcessInfo by reflection, then scans the running
     * processes in list order. A process is chosen only when its importance is 100, the value of
     * IMPORTANCE_FOREGROUND, and its processState reads 2; the first such process name is
     * returned, or null when none matches.
     */
    @TargetApi(3)
    public static String getForegroundProcessName(Context context) {
        String processName = null;
        Field processState = null;
        try {
            processState = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();

        for (int i = 0; i < processList.size(); i++) {
            ActivityManager.RunningAppProcessInfo res = processList.get(i);
            Integer pState = null;
            try {
                // The reflective read happens only for foreground-importance entries; if the field
                // lookup failed, processState is null and getInt throws, which the catch absorbs.
                if (res.importance == 100) {
                    pState = processState.getInt(res);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // pState stays null for skipped or failed entries, and those never match.
            if (pState != null && pState == 2) {
                processName = res.processName;
                break;
            }

        }

        return processName;
    }
}
