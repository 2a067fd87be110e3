/*
 * Persists single app flags and small values in Android SharedPreferences, with one preference
 * file per setting, each named by one of the string constants below. Every setter opens its file
 * with MODE_PRIVATE, writes through an Editor and calls commit(), which writes synchronously; the
 * boolean result of commit() is ignored. Every getter opens the same file and returns a fixed
 * default when the key is absent. Most settings reuse the file name as the key, while the version,
 * first-time and video groups take the key from the caller, so one file can hold many entries. The
 * class keeps no state in memory; the preference files are the only state that setters and getters
 * share.
 */
package com.garriza.healthSDK.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {


    /**
     * Names the one file that holds both the "deviceId" and "uuid" entries; the two method pairs
     * below share the file but each touches only its own key.
     */
    private final static String DEVICEDID = "device_id_config";

    /**
     * File for video URLs keyed by the caller's video name, so each name maps to its own URL and a
     * second save under the same name overwrites the first.
     */
    private final static String VIDEO_URL = "video_url";

    /**
     * File and key for an int result; reads return 0 until a value is saved, so a stored 0 cannot
     * be told apart from no value at all.
     */
    private final static String SAVA_TESTING_RESULT = "save_testing_result";
    /**
     * File and key for the stored bottom and top int values; like the testing result, each reads 0
     * before its first save.
     */
    private final static String GET_BOTTOM_HIGHT = "save_bottom_hight";
    private final static String GET_TOP_HIGHT = "save_top_hight";
    /**
     * File and key names for the four server notification switches. Changing any of these strings
     * makes the getters look in a new file, so stored choices fall back to their default of true.
     */
    private final static String MESSAGETOSERVER = "messageToServer";
    private final static String COMMENTTOSERVER = "commentToServer";
    private final static String FANSTOSERVER = "fansToServer";
    private final static String PRAISETOSERVER = "praiseToServer";

    /**
     * Files of per-key booleans where the caller chooses the key, so one file can hold a flag per
     * key; a key that was never written reads as false.
     */
    private final static String CUR_VERSION_LAUNCH = "cur_version_launched";
    private final static String CUR_VERSION_RATE = "cur_version_rated";

    /**
     * 记录上次拉取习惯的更新时间
     */
    private final static String HABIT_LAST_UPDATED = "habit_last_updated";

    /**
     * Files for caller-keyed first-time flags; each getter defaults to false, so a new key reads
     * as not yet recorded.
     */
    private final static String FIRST_INVITION = "first_invition";
    private final static String FIRST_INPUT_CODE = "first_input_code";
    /**
     * Used as both file name and key for the auto-login flag.
     */
    private final static String B_LOGIN = "bLogin";
    private final static String PHONE_NUMBER = "phone_number";

    private final static String FIRST_STEP_COUNTS = "first_step_counts";
    private final static String FIRST_SELECT_FOOD = "first_select_food";
    private final static String FIRST_HAIDOU_SHOPPING = "first_haidou_shopping";
    private final static String FIRST_HEART_RATE_TIP = "save_first_heart_rate_tip";


    /**
     * Public file name for the flag stored under the key "HaiModuleIsFirst"; unlike most settings
     * here, the key inside differs from the file name.
     */
    public static  final  String HAIMODULE_ISFIRST = "haimodule_isfirst";

    /**
     * Guide flags that read true until something stores false.
     */
    private final static String VERTEBRA_GUIDE_SHOW = "vertebra_guide_show";
    private final static String DIETARY_GUIDE_SHOW = "dietary_guide_show";
    /**
     * File name only; the flag inside is stored under the literal key "senstivewordfist".
     */
    private final static String SENSTIVEWORDFIST = "senstive_isfirst";
    private final static String BRACELET_GUIDE_SHOW = "bracelet_guide_show";
    private final static String HART_RATE_GUIDE_TIPS = "hart_rate_guide_tips";//心率更新引导弹窗
    private final static String BIND_BAND_NAME = "bind_band_name";
    private final static String BIND_BAND_ADDRESS = "bind_band_address";

    /**
     * Like the guide tips flag above, this reads true until false is stored.
     */
    private final static String HART_RATE_INFO_DIALOG = "hart_rate_info_dialog";//心率数值列表权限减弱引导弹窗





    /**
     * store whether user has set for comment
     */
    public static void setIscommentToServer(Context c, boolean isShow) {
        // Writes the flag under the same name as its file; commit() blocks until the write
        // finishes.
        SharedPreferences sp = c.getSharedPreferences(COMMENTTOSERVER, Context.MODE_PRIVATE);
        sp.edit().putBoolean(COMMENTTOSERVER, isShow).commit();
    }

    public static boolean getCommentToServer(Context c) {
        SharedPreferences sp = c.getSharedPreferences(COMMENTTOSERVER, Context.MODE_PRIVATE);
        // Returns true when nothing was ever stored, so this switch starts out on.
        return sp.getBoolean(COMMENTTOSERVER, true);
    }

    /**
     * store whether user has set for fans
     */

    public static void setIsfansToServer(Context c, boolean isShow) {
        SharedPreferences sp = c.getSharedPreferences(FANSTOSERVER, Context.MODE_PRIVATE);
        sp.edit().putBoolean(FANSTOSERVER, isShow).commit();
    }

    public static boolean getFansToServer(Context c) {
        SharedPreferences sp = c.getSharedPreferences(FANSTOSERVER, Context.MODE_PRIVATE);
        // Default true, the same as the other three server switches.
        return sp.getBoolean(FANSTOSERVER, true);
    }

    /**
     * store whether user has set for praise (kept under the message key)
     */
    public static void setIspraiseToServer(Context c, boolean isShow) {
        SharedPreferences sp = c.getSharedPreferences(MESSAGETOSERVER, Context.MODE_PRIVATE);
        // Writes to the MESSAGETOSERVER file and key, and getPraiseToServer reads that same pair,
        // so a value saved here is the one read back there.
        sp.edit().putBoolean(MESSAGETOSERVER, isShow).commit();
    }

    public static boolean getPraiseToServer(Context c) {
        SharedPreferences sp = c.getSharedPreferences(MESSAGETOSERVER, Context.MODE_PRIVATE);
        return sp.getBoolean(MESSAGETOSERVER, true);
    }

    /**
     * store whether user has set for message (kept under the praise key)
     */
    public static void setIsmessageToServer(Context c, boolean isShow) {
        // Uses PRAISETOSERVER for both file and key, paired with getmessageToServer below.
        SharedPreferences sp = c.getSharedPreferences(PRAISETOSERVER, Context.MODE_PRIVATE);
        sp.edit().putBoolean(PRAISETOSERVER, isShow).commit();
    }

    public static boolean getmessageToServer(Context c) {
        SharedPreferences sp = c.getSharedPreferences(PRAISETOSERVER, Context.MODE_PRIVATE);
        return sp.getBoolean(PRAISETOSERVER, true);
    }


    /**
     * store video_url
     */
    public static String getVideoURL(Context c, String videoName) {
        SharedPreferences mOldUserInfo = c.getSharedPreferences(VIDEO_URL, Context.MODE_PRIVATE);
        // Each video name is its own key in the VIDEO_URL file, so lookups for different names do
        // not interfere; a name with nothing saved yields "".
        return mOldUserInfo.getString(videoName, "");

    }

    public static void setVideoURL(Context c, String url, String videoName) {
        // c.MODE_PRIVATE reaches the same static constant as the Context.MODE_PRIVATE the getter
        // uses, so both open the file the same way.
        SharedPreferences settings = c.getSharedPreferences(VIDEO_URL, c.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(videoName, url);
        editor.commit();
    }

    /**
     * 读取Habit最后一次拉取的时间
     */
    public static long getHabitLastUpdated(Context c) {
        SharedPreferences mOldUserInfo = c.getSharedPreferences(HABIT_LAST_UPDATED, Context.MODE_PRIVATE);
        // Returns 0 before the first save, so the result compares as earlier than any positive
        // timestamp.
        return mOldUserInfo.getLong(HABIT_LAST_UPDATED, 0);

    }

    /**
     * 保存Habit最后一次拉取的时间
     */
    public static void setHabitLastUpdated(Context c, long lastUpdatedTime) {
        SharedPreferences settings = c.getSharedPreferences(HABIT_LAST_UPDATED, c.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(HABIT_LAST_UPDATED, lastUpdatedTime);
        // Synchronous commit, so a getHabitLastUpdated call made after this returns sees the new
        // time.
        editor.commit();
    }

    /**
     * record whether the version under the given key has been launched
     */
    public static void setCurVersionLaunched(Context c, String key, boolean launched) {
        SharedPreferences spf = c.getSharedPreferences(CUR_VERSION_LAUNCH,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Stores under the caller's key in the CUR_VERSION_LAUNCH file, so flags for different
        // keys coexist and the same key again overwrites.
        editor.putBoolean(key, launched);
        editor.commit();
    }

    public static boolean getCurVersionLaunched(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences(CUR_VERSION_LAUNCH,
                Context.MODE_PRIVATE);
        // The null branch returns the same false as a missing key, so callers get false either
        // way.
        if(settings != null)
            return settings.getBoolean(key, false);
        return false;
    }

    public static void setCurVersionRated(Context c, String key, boolean rated) {
        SharedPreferences spf = c.getSharedPreferences(CUR_VERSION_RATE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Same pattern as the launched flag, but in the CUR_VERSION_RATE file, so a launched key
        // and a rated key with the same text stay independent.
        editor.putBoolean(key, rated);
        editor.commit();
    }

    public static boolean getCurVersionRated(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences(CUR_VERSION_RATE,
                Context.MODE_PRIVATE);
        // Returns false for any key never passed to setCurVersionRated.
        if(settings != null)
            return settings.getBoolean(key, false);
        return false;
    }

    /**
     * record first time get step count
     * @param c
     * @param key
     */
    public static void setFirstStepCounts(Context c, String key, boolean value) {
        SharedPreferences spf = c.getSharedPreferences(FIRST_STEP_COUNTS,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Caller-chosen key inside FIRST_STEP_COUNTS; the value is whatever the caller passes, not
        // forced to true.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getFirstStepCounts(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences(FIRST_STEP_COUNTS,
                Context.MODE_PRIVATE);
        // False until setFirstStepCounts stores a value for this exact key.
        if(settings != null)
            return settings.getBoolean(key, false);
        return false;
    }

    /**
     * record first time select food
     * @param c
     * @param key
     */
    public static void setFirstSelectFood(Context c, String key, boolean value) {
        SharedPreferences spf = c.getSharedPreferences(FIRST_SELECT_FOOD,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Keys are per caller, e.g. storing true for "a" leaves "b" reading false.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getFirstSelectFood(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences(FIRST_SELECT_FOOD,
                Context.MODE_PRIVATE);
        // Reads false for any key not yet saved in FIRST_SELECT_FOOD.
        if(settings != null)
            return settings.getBoolean(key, false);
        return false;
    }

    /**
     * record first shopping for user
     * @param c
     * @param key
     */
    public static void setFirstHaiDouShopping(Context c, String key, boolean value) {
        SharedPreferences spf = c.getSharedPreferences(FIRST_HAIDOU_SHOPPING,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Writes into FIRST_HAIDOU_SHOPPING, a file no other method here touches.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getFirstHaiDouShopping(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences(FIRST_HAIDOU_SHOPPING,
                Context.MODE_PRIVATE);
        // Default false for an unsaved key.
        if(settings != null)
            return settings.getBoolean(key, false);
        return false;
    }

    /**
     * first invite other friends
     * @param c
     * @param key
     */

    public static void setFirstInvition(Context c, String key, boolean value) {
        SharedPreferences spf = c.getSharedPreferences(FIRST_INVITION,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Written to FIRST_INVITION; read back by getFirstInvition further down.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getFirstHeartRateTip(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences(FIRST_HEART_RATE_TIP,
                Context.MODE_PRIVATE);
        // Reads the FIRST_HEART_RATE_TIP file that setFirstHeartRateTip writes; false when the key
        // is absent.
        if(settings != null)
            return settings.getBoolean(key, false);
        return false;
    }

    public static void setFirstHeartRateTip(Context c, String key, boolean value) {
        SharedPreferences spf = c.getSharedPreferences(FIRST_HEART_RATE_TIP,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Stores under the caller's key in the FIRST_HEART_RATE_TIP file.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getFirstInvition(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences(FIRST_INVITION,
                Context.MODE_PRIVATE);
        // Pairs with setFirstInvition above; false when the key is absent.
        if(settings != null)
            return settings.getBoolean(key, false);
        return false;
    }

    /**
     * first input code
     * @param c
     * @param key
     */

    public static void setFirstInputCode(Context c, String key, boolean value) {
        SharedPreferences spf = c.getSharedPreferences(FIRST_INPUT_CODE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Caller-keyed flag in FIRST_INPUT_CODE.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getFirstInputCode(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences(FIRST_INPUT_CODE,
                Context.MODE_PRIVATE);
        // False until setFirstInputCode has stored this key.
        if(settings != null)
            return settings.getBoolean(key, false);
        return false;
    }

    /**
     * user auto login
     * @param c
     * @param isLogin
     */
    public static void saveIsLogin(Context c, boolean isLogin) {
        SharedPreferences spf = c.getSharedPreferences(B_LOGIN,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Stored under B_LOGIN in the B_LOGIN file; commit() finishes before this method returns.
        editor.putBoolean(B_LOGIN, isLogin);
        editor.commit();
    }

    public static boolean getIsLogin(Context c) {
        SharedPreferences settings = c.getSharedPreferences(B_LOGIN,
                Context.MODE_PRIVATE);
        // Defaults to false, so a device with no saved state reads as not logged in.
        return settings.getBoolean(B_LOGIN, false);
    }

    /**
     * save phone number
     * @param c
     * @param phoneNumber
     */
    public static void savePhoneNumberConfig(Context c, String phoneNumber) {
        SharedPreferences spf = c.getSharedPreferences(PHONE_NUMBER,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Stored as a String in MODE_PRIVATE storage; a later save replaces it.
        editor.putString(PHONE_NUMBER, phoneNumber);
        editor.commit();
    }

    public static String readPhoneNumberConfig(Context c) {
        SharedPreferences settings = c.getSharedPreferences(PHONE_NUMBER,
                Context.MODE_PRIVATE);
        // Returns "" when no number has been saved.
        return settings.getString(PHONE_NUMBER, "");
    }

    /**
     * get device id for current device
     * @param c
     * @return
     */
    public static String readDeviceId(Context c) {
        SharedPreferences mOldUserInfo = c.getSharedPreferences(DEVICEDID, Context.MODE_PRIVATE);
        // Reads the "deviceId" entry of the DEVICEDID file, returning "" if saveDeviceId has not
        // run.
        return mOldUserInfo.getString("deviceId", "");

    }

    public static void saveDeviceId(Context c, String devicedId) {
        SharedPreferences settings = c.getSharedPreferences(DEVICEDID, c.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The literal key must match the one in readDeviceId, or reads fall back to "".
        editor.putString("deviceId", devicedId);
        editor.commit();
    }


    public static String readUUId(Context c) {
        SharedPreferences mOldUserInfo = c.getSharedPreferences(DEVICEDID, Context.MODE_PRIVATE);
        // Shares the DEVICEDID file with the device id but uses the key "uuid"; returns "" until
        // saveUUId runs.
        return mOldUserInfo.getString("uuid", "");

    }

    public static void saveUUId(Context c, String devicedId) {
        SharedPreferences settings = c.getSharedPreferences(DEVICEDID, c.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The parameter is named devicedId, but its value is stored under "uuid", not under the
        // device id key.
        editor.putString("uuid", devicedId);
        editor.commit();
    }
    
    /**
     * 海芋模块是否显示强提醒
     */
    public static void setHaiModuleIsFirst(Context c, boolean isfirst){
        SharedPreferences sp = c.getSharedPreferences(HAIMODULE_ISFIRST,
                Context.MODE_PRIVATE);
        // This literal key must stay identical to the one read in getHaiModuleIsFirst.
        sp.edit().putBoolean("HaiModuleIsFirst", isfirst).commit();
    }

    public static boolean getHaiModuleIsFirst(Context c){
        SharedPreferences sp = c.getSharedPreferences(HAIMODULE_ISFIRST,
                Context.MODE_PRIVATE);
        // Default false when the flag was never saved.
        return sp.getBoolean("HaiModuleIsFirst", false);
    }

    /**
     * vertebra guide show or not
     */
    public static void setVertebraGuideShow(Context c, boolean isfirst){
        SharedPreferences sp = c.getSharedPreferences(VERTEBRA_GUIDE_SHOW,
                Context.MODE_PRIVATE);
        // The isfirst argument is stored as the show flag that getVertebraGuideShow returns.
        sp.edit().putBoolean(VERTEBRA_GUIDE_SHOW, isfirst).commit();
    }

    public static boolean getVertebraGuideShow(Context c){
        SharedPreferences sp = c.getSharedPreferences(VERTEBRA_GUIDE_SHOW,
                Context.MODE_PRIVATE);
        // Reads true if nothing has been stored.
        return sp.getBoolean(VERTEBRA_GUIDE_SHOW, true);
    }

    /**
     * dietary guide show or not
     */
    public static void setDietaryGuideShow(Context c, boolean isfirst){
        SharedPreferences sp = c.getSharedPreferences(DIETARY_GUIDE_SHOW,
                Context.MODE_PRIVATE);
        // Same pattern as the vertebra guide, in its own DIETARY_GUIDE_SHOW file.
        sp.edit().putBoolean(DIETARY_GUIDE_SHOW, isfirst).commit();
    }

    public static boolean getDietaryGuideShow(Context c){
        SharedPreferences sp = c.getSharedPreferences(DIETARY_GUIDE_SHOW,
                Context.MODE_PRIVATE);
        // Reads true if nothing has been stored.
        return sp.getBoolean(DIETARY_GUIDE_SHOW, true);
    }



    /**
     * 敏感词是否显示强提醒
     */
    public static void setWordsFirst(Context c, boolean isfirst){
        SharedPreferences sp = c.getSharedPreferences(SENSTIVEWORDFIST,
                Context.MODE_PRIVATE);
        // The literal key must match the one in getWordsFirst.
        sp.edit().putBoolean("senstivewordfist", isfirst).commit();
    }

    public static boolean getWordsFirst(Context c){
        SharedPreferences sp = c.getSharedPreferences(SENSTIVEWORDFIST,
                Context.MODE_PRIVATE);
        // Default false when nothing is stored.
        return sp.getBoolean("senstivewordfist", false);
    }

    /**
     * bracelet guide show
     */
    public static void  setBraceletGuideShow(Context c, boolean isfirst){
        SharedPreferences sp = c.getSharedPreferences(BRACELET_GUIDE_SHOW,
                Context.MODE_PRIVATE);
        // The isfirst argument is stored as the show flag.
        sp.edit().putBoolean(BRACELET_GUIDE_SHOW, isfirst).commit();
    }

    public static boolean getBraceletGuideShow(Context c){
        SharedPreferences sp = c.getSharedPreferences(BRACELET_GUIDE_SHOW,
                Context.MODE_PRIVATE);
        // Reads true until false is saved.
        return sp.getBoolean(BRACELET_GUIDE_SHOW, true);
    }

    /**
     * 心率更新弹窗
     */
    public static void setHartRateGuideTips(Context c, boolean isFirst){
        SharedPreferences sp = c.getSharedPreferences(HART_RATE_GUIDE_TIPS, Context.MODE_PRIVATE);
        // Key and file are both HART_RATE_GUIDE_TIPS.
        sp.edit().putBoolean(HART_RATE_GUIDE_TIPS,isFirst).commit();
    }
    public static boolean getHartRateGuideTips(Context c){
        SharedPreferences sp = c.getSharedPreferences(HART_RATE_GUIDE_TIPS,Context.MODE_PRIVATE);
        // Defaults to true.
        return sp.getBoolean(HART_RATE_GUIDE_TIPS,true);
    }

    /**
     * 心率数值列表权限减弱弹窗
     */
    public static void setHartRateInfoDialog(Context c, boolean isShow){
        SharedPreferences sp = c.getSharedPreferences(HART_RATE_INFO_DIALOG, Context.MODE_PRIVATE);
        // Key and file are both HART_RATE_INFO_DIALOG.
        sp.edit().putBoolean(HART_RATE_INFO_DIALOG,isShow).commit();
    }
    public static boolean getHartRateInfoDialog(Context c){
        SharedPreferences sp = c.getSharedPreferences(HART_RATE_INFO_DIALOG,Context.MODE_PRIVATE);
        // Defaults to true, like the other dialog and guide flags.
        return sp.getBoolean(HART_RATE_INFO_DIALOG,true);
    }


    public static int getTestingResult(Context c) {
        SharedPreferences mOldUserInfo = c.getSharedPreferences(SAVA_TESTING_RESULT, Context.MODE_PRIVATE);
        // Returns 0 when no result has been saved.
        return mOldUserInfo.getInt(SAVA_TESTING_RESULT, 0);
    }

    public static void setTestingResult(Context c, int result) {
        SharedPreferences settings = c.getSharedPreferences(SAVA_TESTING_RESULT, c.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Synchronous commit; the int is kept as given, with no range check.
        editor.putInt(SAVA_TESTING_RESULT, result);
        editor.commit();
    }

    public static void setBottomHight(Context c, int bottomHigh) {
        SharedPreferences settings = c.getSharedPreferences(GET_BOTTOM_HIGHT, c.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Stored as given, with no range check.
        editor.putInt(GET_BOTTOM_HIGHT, bottomHigh);
        editor.commit();
    }

    public static int getBottomHight(Context c) {
        SharedPreferences mOldUserInfo = c.getSharedPreferences(GET_BOTTOM_HIGHT, Context.MODE_PRIVATE);
        // Returns 0 before the first save.
        return mOldUserInfo.getInt(GET_BOTTOM_HIGHT, 0);
    }

    public static void setTopHight(Context c, int topHigh) {
        SharedPreferences settings = c.getSharedPreferences(GET_TOP_HIGHT, c.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Stored as given, with no range check.
        editor.putInt(GET_TOP_HIGHT, topHigh);
        editor.commit();
    }

    public static int getTopHight(Context c) {
        SharedPreferences mOldUserInfo = c.getSharedPreferences(GET_TOP_HIGHT, Context.MODE_PRIVATE);
        // Returns 0 before the first save.
        return mOldUserInfo.getInt(GET_TOP_HIGHT, 0);
    }
}
