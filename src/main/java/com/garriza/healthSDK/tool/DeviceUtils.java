package com.garriza.healthSDK.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garriza.healthSDK.util2.NetworkUtils;

/**
 * Device and network facts under the name some screens import; the shared work is in
 * util2.NetworkUtils.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getBuildModel() {
        return NetworkUtils.getProductModel();
    }

    /** The version name, also used as the key of per-version flags. */
    public static String getVersionCode(Context context) {
        return NetworkUtils.getVersionName(context);
    }

    public static boolean checkNetEnv(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
