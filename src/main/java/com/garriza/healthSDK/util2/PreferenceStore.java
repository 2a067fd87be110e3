/*
 * Static getters and setters for small app flags and values, each kept in its own private
 * SharedPreferences file, usually named after its key. Setters write with commit(), which blocks
 * until the write is on disk, and its boolean result is ignored. Guide flags read true when unset,
 * so guides show until turned off. Version-keyed flags read false when unset and use the caller's
 * version string as the key, so each version gets a fresh flag.
 */
package com.garriza.healthSDK.util2;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    /**
     * Keeps one UUID under key "uuid"; a later call overwrites it.
     */
    public static void setDeviceUuid(Context context, String uuid) {
        SharedPreferences sp = context.getSharedPreferences("device_id_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("uuid", uuid);
        editor.commit();
    }

    /**
     * Returns "" if setDeviceUuid has never run.
     */
    public static String getDeviceUuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device_id_config", Context.MODE_PRIVATE);
        return sp.getString("uuid", "");
    }

    /**
     * Looks up the caller's key in the video_url file; an unknown key gives "".
     */
    public static String getVideoUrl(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("video_url", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * Stored as an int; getSaveTestingResult reads 0 when nothing was saved.
     */
    public static void setSaveTestingResult(Context context, int value) {
        SharedPreferences sp = context.getSharedPreferences("save_testing_result", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("save_testing_result", value);
        editor.commit();
    }

    public static int getSaveTestingResult(Context context) {
        SharedPreferences sp = context.getSharedPreferences("save_testing_result", Context.MODE_PRIVATE);
        return sp.getInt("save_testing_result", 0);
    }

    /**
     * Stored as a long; getHabitLastUpdated reads 0L when unset.
     */
    public static void setHabitLastUpdated(Context context, long time) {
        SharedPreferences sp = context.getSharedPreferences("habit_last_updated", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("habit_last_updated", time);
        editor.commit();
    }

    public static long getHabitLastUpdated(Context context) {
        SharedPreferences sp = context.getSharedPreferences("habit_last_updated", Context.MODE_PRIVATE);
        return sp.getLong("habit_last_updated", 0L);
    }

    /**
     * The key is the version string itself, so a true saved for one version does not carry over to
     * the next. setCurVersionLaunched has to receive that same string as its key for this check to
     * see it.
     */
    public static boolean isCurVersionLaunched(Context context, String curVersion) {
        SharedPreferences sp = context.getSharedPreferences("cur_version_launched", Context.MODE_PRIVATE);
        if (null != sp) {
            return sp.getBoolean(curVersion, false);
        }
        return false;
    }

    public static void setCurVersionLaunched(Context context, String key, boolean show) {
        SharedPreferences sp = context.getSharedPreferences("cur_version_launched", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, show);
        editor.commit();
    }
    /* 饮动指导 */

    public static boolean isDietaryGuideShow(Context context) {
        // Unset reads as true, so the guide shows until false is stored by setDietaryGuideShow.
        SharedPreferences sp = context.getSharedPreferences("dietary_guide_show", Context.MODE_PRIVATE);
        return sp.getBoolean("dietary_guide_show", true);
    }

    public static void setDietaryGuideShow(Context context, boolean show) {
        SharedPreferences sp = context.getSharedPreferences("dietary_guide_show", Context.MODE_PRIVATE);
        sp.edit().putBoolean("dietary_guide_show", show).commit();
    }

    /* 找到绑定手环引导 */

    public static void setBraceletGuideShow(Context context, boolean show) {
        SharedPreferences sp = context.getSharedPreferences("bracelet_guide_show", Context.MODE_PRIVATE);
        sp.edit().putBoolean("bracelet_guide_show", show).commit();
    }


    /* 脊椎保健 */

    public static boolean isVertebraGuideShow(Context context) {
        // Same rule as the dietary guide, with true when unset.
        SharedPreferences sp = context.getSharedPreferences("vertebra_guide_show", Context.MODE_PRIVATE);
        return sp.getBoolean("vertebra_guide_show", true);
    }

    public static void setVertebraGuideShow(Context context, boolean show) {
        SharedPreferences sp = context.getSharedPreferences("vertebra_guide_show", Context.MODE_PRIVATE);
        sp.edit().putBoolean("vertebra_guide_show", show).commit();
    }

    /* 首次选择饮食 */

    public static boolean isFirstSelectFood(Context context, String curVersion) {
        // Works like isCurVersionLaunched: false until setFirstSelectFood stores true under this
        // exact version string.
        SharedPreferences sp = context.getSharedPreferences("first_select_food", Context.MODE_PRIVATE);
        if (null != sp) {
            return sp.getBoolean(curVersion, false);
        }
        return false;
    }

    public static void setFirstSelectFood(Context context, String key, boolean val) {
        SharedPreferences sp = context.getSharedPreferences("first_select_food", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    /**
     * Version-keyed as well, paired with setStopGoTip through the same key.
     */
    public static boolean isStopGoTip(Context context, String curVersion) {
        SharedPreferences sp = context.getSharedPreferences("stop_go_tip", Context.MODE_PRIVATE);
        if (null != sp) {
            return sp.getBoolean(curVersion, false);
        }
        return false;
    }

    public static void setStopGoTip(Context context, String key, boolean val) {
        SharedPreferences sp = context.getSharedPreferences("stop_go_tip", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    /* 第一次使用如何测量心率 */

    public static boolean isHartRateGuideTips(Context context) {
        // Reads true on first use, so the tip appears until setHartRateGuideTips stores false.
        SharedPreferences sp = context.getSharedPreferences("hart_rate_guide_tips", Context.MODE_PRIVATE);
        return sp.getBoolean("hart_rate_guide_tips", true);
    }

    public static void setHartRateGuideTips(Context context, boolean tip) {
        SharedPreferences sp = context.getSharedPreferences("hart_rate_guide_tips", Context.MODE_PRIVATE);
        sp.edit().putBoolean("hart_rate_guide_tips", tip).commit();
    }

    /* 关于心率引导 */

    public static boolean isHartRateInfoDialog(Context context) {
        // Same default-true rule, in its own file and key.
        SharedPreferences sp = context.getSharedPreferences("hart_rate_info_dialog", Context.MODE_PRIVATE);
        return sp.getBoolean("hart_rate_info_dialog", true);
    }

    public static void setHartRateInfoDialog(Context context, boolean tip) {
        SharedPreferences sp = context.getSharedPreferences("hart_rate_info_dialog", Context.MODE_PRIVATE);
        sp.edit().putBoolean("hart_rate_info_dialog", tip).commit();
    }

    /**
     * Version-keyed and false when unset, read from the first_step_counts file.
     */
    public static boolean isFirstStepCounts(Context context, String curVersion) {
        SharedPreferences sp = context.getSharedPreferences("first_step_counts", Context.MODE_PRIVATE);
        if (null != sp) {
            return sp.getBoolean(curVersion, false);
        }
        return false;
    }

    /* 用来标记第一次使用Haidou商城 */

    public static boolean isFirstHaidouShopping(Context context, String curVersion) {
        // Version-keyed and false when unset, read from the first_haidou_shopping file.
        SharedPreferences sp = context.getSharedPreferences("first_haidou_shopping", Context.MODE_PRIVATE);
        if (null != sp) {
            return sp.getBoolean(curVersion, false);
        }
        return false;
    }
}
