package com.garriza.healthSDK.util;

import android.content.Context;

import com.garriza.healthSDK.util2.PreferenceStore;

/**
 * Heart-rate tip flags under the name the heart-rate screens use; stored by util2.PreferenceStore.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    /** Whether the resting heart-rate tip was marked shown under this key. */
    public static boolean isTipShown(Context context, String key) {
        return PreferenceStore.isStopGoTip(context, key);
    }

    /** The note before a test shows until it is turned off. */
    public static boolean isHeartRateNoteEnabled(Context context) {
        return PreferenceStore.isHartRateInfoDialog(context);
    }
}
