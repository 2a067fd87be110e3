package com.garriza.healthSDK.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.garriza.healthSDK.ResourceIds;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util.AppConfig;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

/**
 * Device, package and network facts that requests and screens send or check.
 */
public final class NetworkUtils {

    private static String versionName;
    private static String uuid;

    private NetworkUtils() {
    }

    /** Reads the version name and the device uuid once, before checkUpdate sends them. */
    public static void initialize(Context context) {
        versionName = getVersionName(context);
        uuid = getUuid(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Shows the network-unavailable text when there is no connection. */
    public static boolean checkNetwork(Context context) {
        boolean available = isNetworkAvailable(context);
        if (!available) {
            BaseApp.getInstance().showToastRes(ResourceIds.network_not_available);
        }
        return available;
    }

    public static String getVersionName(Context context) {
        if (versionName != null) {
            return versionName;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Stable for the device: derived from its id. */
    public static String getUuid(Context context) {
        if (uuid != null) {
            return uuid;
        }
        return UUID.nameUUIDFromBytes(getDeviceId(context).getBytes(Charset.forName("UTF-8"))).toString();
    }

    /** Key of the heart-rate tip flag: the same user id the tip screen stores it under. */
    public static String getDeviceKey(Context context) {
        return getUserId(context);
    }

    public static String getDeviceName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Sent as behaviorInfo with uploads: the device name. */
    public static String getBehaviorInfo(Context context) {
        return getDeviceName(context);
    }

    public static String getProductModel() {
        return Build.MODEL;
    }

    public static long getAppId(Context context) {
        return AppConfig.appId;
    }

    /** A string meta-data value of the application, or "" when absent. */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The logged-in user's id as text, the key of per-user flags. */
    public static String getUserId(Context context) {
        return String.valueOf(LoginManager.getInstance().getUserInfo().getUserId());
    }

    public static boolean hasSdcardExt() {
        File ext = new File("/mnt/sdcard-ext");
        return ext.isDirectory() && ext.canWrite();
    }

    public static boolean isAppOnTop(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty()
                && packageName.equals(tasks.get(0).topActivity.getPackageName());
    }
}
