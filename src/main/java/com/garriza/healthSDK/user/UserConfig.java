/*
 * Stores one user's session flags, credentials, habit progress, step snapshots, per-video flags
 * and update-popup data in two private SharedPreferences files, reached through one instance
 * created when the class loads. Account and password are written only under their encrypted keys
 * through AESUtil. Their getters first check the older plain keys: if one holds a value, they
 * encrypt it, store it under the encrypted key and blank the plain key. Habit data sits in its own
 * file, so clearHabit and clear can wipe it whole; checkHabitHistory compares the day stamped by
 * setHabitSates with a given time to decide when to wipe. Every setter calls commit(), so each put
 * is written synchronously as its own transaction.
 */
package com.garriza.healthSDK.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.tool.AESUtil;
import com.lorrivex.mtk.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UserConfig {
    /**
     * Built while the class initialises, so BaseApp.getApp() must already return a usable context
     * the first time any code touches UserConfig.
     */
    private final static UserConfig config = new UserConfig();
    final private SharedPreferences sp;
    final private SharedPreferences hbSp;
    /**
     * Formats only to day granularity, so any two timestamps on the same calendar day give equal
     * strings; this makes the stamp in setHabitSates comparable with the day computed in
     * checkHabitHistory.
     */
    private SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static UserConfig getConfig() {
        return config;
    }

    private UserConfig() {
        // sp holds everything except habit data, which goes to hbSp so that clearing habits never
        // touches login or step keys.
        sp = BaseApp.getApp().getSharedPreferences(Constant.CONFIG_FILE, Context.MODE_PRIVATE);
        hbSp = BaseApp.getApp().getSharedPreferences(Constant.HABIT_CONFIG, Context.MODE_PRIVATE);
    }

    /**
     * All four checks must hold. Because setThirdPartyType(0) also clears the login flag,
     * auto-login needs setLogined(true) to be called after the type is set to 0. Calling this
     * method may also move legacy plain account or password values to their encrypted keys, as a
     * side effect of the two getters.
     */
    public boolean canAutoLogin() {
        boolean tokenLogin = getThirdPartyType() == 0;
        boolean isLogin = isLogined();
        boolean isAccount = !Tools.isStrEmpty(getUserAccount());
        boolean hasPwd = !Tools.isStrEmpty(getPassword());
        Logger.beginInfo().p("isLogin = ").p(isLogin).p(" account =  ").p(isAccount).p(" password = ").p(hasPwd).p(" isAppUserLogin = ").p(tokenLogin).end();
        return isLogin && isAccount && hasPwd && tokenLogin;
    }

    public boolean isLogined() {
        return sp.getBoolean(Constant.IS_LOGINED, false);
    }

    public void setLogined(boolean isLogined) {
        sp.edit().putBoolean(Constant.IS_LOGINED, isLogined).commit();
    }

    /**
     * Precedence: a non-empty legacy plain value wins and is returned as is, after being re-stored
     * encrypted. Otherwise the encrypted key is decrypted, and "" is returned when it is empty.
     * After one migrating call, later calls take the decrypt path.
     */
    public String getUserAccount() {
        String result = sp.getString(Constant.USER_ACCOUNT, "");
        String encrypt = sp.getString(Constant.ENCRYPT_USER_ACCOUNT, "");

        // migrate a plain stored account to the encrypted key
        if (!Tools.isStrEmpty(result)) {
            String encryptAccount = AESUtil.encrypt(result, Constant.ENCRYPT_KEY);
            // The encrypted copy is committed before the plain key is blanked, so if the second
            // write fails the plain value is still there and the next call retries the migration.
            sp.edit().putString(Constant.ENCRYPT_USER_ACCOUNT, encryptAccount).commit();
            sp.edit().putString(Constant.USER_ACCOUNT, "").commit();
        } else if (Tools.isStrEmpty(encrypt)) {
            result = "";
        } else {
            result = AESUtil.decrypt(encrypt, Constant.ENCRYPT_KEY);
        }

        return result;
    }

    /**
     * Null or empty input stores "", which sends getUserAccount down its empty branch without
     * calling decrypt. Only the encrypted key is written, so a non-empty legacy plain key would
     * still take precedence on the next read.
     */
    public void setUserAccount(String userAccount) {
        String encrypt;
        if (Tools.isStrEmpty(userAccount)) {
            encrypt = "";
        } else {
            encrypt = AESUtil.encrypt(userAccount, Constant.ENCRYPT_KEY);
        }
        sp.edit().putString(Constant.ENCRYPT_USER_ACCOUNT, encrypt).commit();
    }

    /**
     * Same migration scheme as getUserAccount. The local encryptPwd first holds the legacy plain
     * value; on the decrypt path it holds the decrypted password.
     */
    public String getPassword() {
        String encryptPwd = sp.getString(Constant.USER_PASSWORD, "");
        String encrypt = sp.getString(Constant.ENCRYPT_USER_PASSWORD, "");

        // migrate a plain stored password to the encrypted key
        if (!Tools.isStrEmpty(encryptPwd)) {
            String encryptPassword = AESUtil.encrypt(encryptPwd, Constant.ENCRYPT_KEY);
            sp.edit().putString(Constant.ENCRYPT_USER_PASSWORD, encryptPassword).commit();
            sp.edit().putString(Constant.USER_PASSWORD, "").commit();
        } else if (Tools.isStrEmpty(encrypt)) {
            return "";
        } else {
            encryptPwd = AESUtil.decrypt(encrypt, Constant.ENCRYPT_KEY);
        }

        return encryptPwd;
    }

    public void setPassword(String password) {
        String encryptPwd;
        if (Tools.isStrEmpty(password)) {
            encryptPwd = "";
        } else {
            encryptPwd = AESUtil.encrypt(password, Constant.ENCRYPT_KEY);
        }
        sp.edit().putString(Constant.ENCRYPT_USER_PASSWORD, encryptPwd).commit();
    }

    /**
     * Blanks both the encrypted and the legacy plain keys, so neither getter's migration branch
     * can bring an old value back.
     */
    public void clearAccountAndPassword() {
        sp.edit().putString(Constant.ENCRYPT_USER_ACCOUNT, "").commit();
        sp.edit().putString(Constant.USER_ACCOUNT, "").commit();

        sp.edit().putString(Constant.ENCRYPT_USER_PASSWORD, "").commit();
        sp.edit().putString(Constant.USER_PASSWORD, "").commit();
    }

    public int getThirdPartyType() {
        int result = sp.getInt(Constant.THIRD_PARTY_TYPE, 0);
        return result;
    }

    /**
     * The login flag follows the type: setThirdPartyType(2) marks the user logged in, but
     * canAutoLogin still returns false because the type is not 0; setThirdPartyType(0) marks the
     * user logged out.
     */
    public void setThirdPartyType(int authType) {
        setLogined(authType == 0 ? false : true);
        sp.edit().putInt(Constant.THIRD_PARTY_TYPE, authType).commit();
    }

    public long getUserTime() {
        long usetime = sp.getLong(Constant.USE_TIME, 0);
        return usetime;
    }

    /**
     * The int argument is widened to long to match getUserTime, which reads the key with getLong.
     */
    public void setUserTime(int usetime) {
        sp.edit().putLong(Constant.USE_TIME, usetime).commit();
    }

    public long getLastReport() {
        return sp.getLong(Constant.LASTREPORTTIME, 0);
    }

    public void setLastReport(long lastReport) {
        sp.edit().putLong(Constant.LASTREPORTTIME, lastReport).commit();
    }

    public boolean isHomeGuide() {
        boolean result = sp.getBoolean(Constant.HOME_PAGE_GUIDE, false);
        return result;
    }

    public void setHomeGuide(boolean guide) {
        sp.edit().putBoolean(Constant.HOME_PAGE_GUIDE, guide).commit();
    }

    public boolean getStepHistoryGuide() {
        boolean result = sp.getBoolean(Constant.STEP_HISTORY_GUIDE, false);
        return result;
    }

    public void setStepHistoryGuide(boolean guide) {
        sp.edit().putBoolean(Constant.STEP_HISTORY_GUIDE, guide).commit();
    }

    public String getLastServerURL() {
        // Defaults to the current formal host, so on a fresh install isEnvironmentChange sees
        // equal URLs and clears nothing.
        String result = sp.getString(Constant.LAST_SERVER_URL, Constants.FORMAL_HOST_URL());
        return result;
    }

    public void setLastServerURL(String url) {
        sp.edit().putString(Constant.LAST_SERVER_URL, url).commit();
    }

    public String getLastHabitDay() {
        String result = hbSp.getString(Constant.LAST_HABIT_DAY, "");
        return result;
    }

    public void setLastHabitDay(String day) {
        hbSp.edit().putString(Constant.LAST_HABIT_DAY, day).commit();
    }

    /**
     * Stamps today's day before saving the state under HABIT_STATES plus the id; for example, id 7
     * is saved under "habit_states_7". checkHabitHistory compares against this stamp.
     */
    public void setHabitSates(boolean isDone, int id) {
        setLastHabitDay(FORMAT.format(new Date(System.currentTimeMillis())));
        hbSp.edit().putBoolean(Constant.HABIT_STATES + id, isDone).commit();
    }

    public boolean isHabitDone(int id) {
        return hbSp.getBoolean(Constant.HABIT_STATES + id, false);
    }

    /**
     * A stored day of "" never equals a formatted day, so if no habit was ever stamped, the habit
     * file is cleared. Call this before isHabitDone, or states saved on an earlier day are still
     * read as current.
     */
    public void checkHabitHistory(long utcTime) {
        String utcDay = FORMAT.format(new Date(utcTime));
        if (!getLastHabitDay().equals(utcDay)) {
            Logger.beginInfo().p("Habit start day change, clear history").end();
            clearHabit();
        }
    }

    /**
     * Defaults to true, while the other guide flags in this class default to false.
     */
    public boolean isFirstGuide() {
        return sp.getBoolean(Constant.FIRST_GUIDE, true);
    }

    public void setFirstGuide(boolean state) {
        sp.edit().putBoolean(Constant.FIRST_GUIDE, state).commit();
    }

    public String getSensitiveWords() {
        return sp.getString(Constant.SENSITIVE_WORDS, "");
    }

    public void setSensitiveWords(String data) {
        sp.edit().putString(Constant.SENSITIVE_WORDS, data).commit();
    }

    /**
     * Each plain credential key has a separate encrypted counterpart, so during migration both a
     * legacy value and an encrypted value can exist in the same file.
     */
    private static class Constant {
        static final String CONFIG_FILE = "healthConfig";
        static final String HABIT_CONFIG = "habitConfig";

        static final String ENCRYPT_KEY = "YOUR_AES_KEY";

        static final String USER_ACCOUNT = "userAccount";
        static final String USER_PASSWORD = "userPassword";
        static final String THIRD_PARTY_TYPE = "third_party_type";
        static final String ENCRYPT_USER_ACCOUNT = "Apollo";
        static final String ENCRYPT_USER_PASSWORD = "Athena";
        static final String USE_TIME = "userTime";
        static final String IS_LOGINED = "isLogined";
        static final String LASTUP_DATETIME = "Last_UpdateTime";
        static final String ISFIRST = "isfirst";
        static final String ISCOMPLETED = "isdownload_completed";
        static final String LASTREPORTTIME = "lastReport";
        static final String VIDEOPOSITION = "videoPosition";
        static final String SERVER_IP = "serverIP_new";
        static final String TOTAL_STEP_SAVE_TIME = "total_step_date";
        static final String TOTAL_STEP_SAVE_COUNT = "total_step_count";
        static final String HOME_PAGE_GUIDE = "home_guide";
        static final String STEP_HISTORY_GUIDE = "step_history_guide";
        static final String LAST_SERVER_URL = "last_server_ip";
        static final String LAST_HABIT_DAY = "last_habit_day";
        static final String HABIT_STATES = "habit_states_";
        static final String FIRST_GUIDE = "first_guide";
        static final String SENSITIVE_WORDS = "Sensitive_Words";
        static final String USER_ID_FOR_STEP = "user_id_for_step";
        static final String STEP_SAVE_TIME = "step_day_time";
        static final String STEP_COUNT = "step_day_count";
        static final String POPUP_ACTIVITY_URL = "popup_activity_url";
        static final String VIDEONAME = "videoname";
        static final String BUTTONSTATE = "buttonState";
        static final String CONSUMSTATE = "consumstate";

        // app update popup
        static final String POPUP_UPDATE_VERSION = "popup_update_version";
        static final String POPUP_UPDATE_DATE = "popup_update_date";
        static final String POPUP_UPDATE_COUNT = "popup_update_count";
        static final String POPUP_UPDATE_CACHE_VERSION = "popup_update_cache_version";
        static final String POPUP_UPDATE_CACHE_URL = "popup_update_cache_url";
        static final String POPUP_UPDATE_CACHE_TIPS = "popup_update_cache_tips";
    }

    public void saveUserId(int userId) {
        sp.edit().putInt(Constant.USER_ID_FOR_STEP, userId).commit();
    }

    public int getUserId() {
        return sp.getInt(Constant.USER_ID_FOR_STEP, 0);
    }

    /**
     * The time and the count are saved as a pair by two separate commits; both getters return 0
     * when nothing has been saved yet.
     */
    public void saveStep(long time, int step) {
        sp.edit().putLong(Constant.STEP_SAVE_TIME, time).commit();
        sp.edit().putInt(Constant.STEP_COUNT, step).commit();
    }

    public long getStepSaveTime() {
        return sp.getLong(Constant.STEP_SAVE_TIME, 0L);
    }

    public int getSaveStepCount() {
        return sp.getInt(Constant.STEP_COUNT, 0);
    }

    public void saveTotalStep(long time, int step) {
        sp.edit().putLong(Constant.TOTAL_STEP_SAVE_TIME, time).commit();
        sp.edit().putInt(Constant.TOTAL_STEP_SAVE_COUNT, step).commit();
    }

    public long getTotalStepSaveTime() {
        return sp.getLong(Constant.TOTAL_STEP_SAVE_TIME, 0L);
    }

    public int getTotalSaveStepCount() {
        return sp.getInt(Constant.TOTAL_STEP_SAVE_COUNT, 0);
    }

    public long getLastUpdateTime() {
        return sp.getLong(Constant.LASTUP_DATETIME, 0);
    }

    public void setLastUpdateTime(long time) {
        sp.edit().putLong(Constant.LASTUP_DATETIME, time).commit();
        Logger.beginInfo().p("setLastUpdateTime==" + time).end();
    }

    public boolean isFirst() {
        return sp.getBoolean(Constant.ISFIRST, false);
    }

    public void setisFirst(boolean isfirst) {
        sp.edit().putBoolean(Constant.ISFIRST, isfirst).commit();
    }

    /**
     * If the stored URL differs from the formal host, this calls clear(), which resets the stored
     * URL to that host. A second call then returns false, so only the first caller sees the
     * change.
     */
    public boolean isEnvironmentChange() {
        boolean result = false;
        if (!getLastServerURL().equals(Constants.FORMAL_HOST_URL())) {
            Logger.beginInfo().p("Last login url is not the same ! ").end();
            result = true;
            clear();
        }
        return result;
    }

    /**
     * The video name itself is the preference key, and isSigned does the same with day strings.
     * These share the sp namespace with the fixed keys, so a name equal to a Constant value would
     * overwrite that setting.
     */
    public void setisCompleted(String videoName, boolean isCompleted) {
        sp.edit().putBoolean(videoName, isCompleted).commit();
    }

    public boolean isCompleted(String videoName) {
        return sp.getBoolean(videoName, false);
    }

    public void isSigned(String currentDay, boolean isSigned) {
        sp.edit().putBoolean(currentDay, isSigned).commit();
    }

    public boolean getIsSigned(String currentDay) {
        return sp.getBoolean(currentDay, false);
    }

    public int getCurrentPosition() {
        return sp.getInt(Constant.VIDEOPOSITION, 0);
    }

    public void setCurrentPosition(int position) {
        sp.edit().putInt(Constant.VIDEOPOSITION, position).commit();
    }

    public void setTotalSize(String videoName, int totalSize) {
        // A "1" suffix keeps the size apart from the completion flag; for a video named "intro",
        // the flag is under "intro" and the size under "intro1".
        sp.edit().putInt(videoName + "1", totalSize).commit();
    }

    public int getTotalSize(String videoName) {
        return sp.getInt(videoName + "1", 0);
    }

    public String getVideoName() {
        return sp.getString(Constant.VIDEONAME, "");
    }

    public void setVideoName(String name) {
        sp.edit().putString(Constant.VIDEONAME, name).commit();
    }

    /**
     * The boxed return value comes from a primitive getBoolean, so it is never null.
     */
    public Boolean getButtonState() {
        return sp.getBoolean(Constant.BUTTONSTATE, false);
    }

    public void setButtonState(boolean buttonState) {
        sp.edit().putBoolean(Constant.BUTTONSTATE, buttonState).commit();
    }

    public boolean getConsumState() {
        return sp.getBoolean(Constant.CONSUMSTATE, false);
    }

    public void setConsumState(boolean consumState) {
        sp.edit().putBoolean(Constant.CONSUMSTATE, consumState).commit();
    }

    public String getServerIp() {
        // This host is returned only when nothing has been saved through setServerIp.
        String ip = "www.fitness-server.example";
        return sp.getString(Constant.SERVER_IP, ip);
    }

    public void setServerIp(String serverIp) {
        // Only values longer than 10 characters are saved; null or shorter input, such as a
        // 9-character string, is ignored silently and the previous value stays.
        if (serverIp != null && serverIp.length() > 10)
            sp.edit().putString(Constant.SERVER_IP, serverIp).commit();
    }

    public String getPopupActivityUrl() {
        return sp.getString(Constant.POPUP_ACTIVITY_URL, "");
    }

    public void setPopupActivityUrl(String url) {
        sp.edit().putString(Constant.POPUP_ACTIVITY_URL, url).commit();
    }

    /**
     * Removes every habit key, including the last-habit-day stamp.
     */
    public void clearHabit() {
        hbSp.edit().clear().commit();
    }

    /**
     * Resets sign-in state: the URL goes back to the formal host, which stops isEnvironmentChange
     * from firing again. Credentials are blanked, the update time goes to 0, the login flag to
     * false, the popup URL to "", and the habit file is wiped. The third-party type, step
     * snapshots, guide flags and update-popup keys are left unchanged.
     */
    public void clear() {
        Logger.beginInfo().p("clear user Info ").end();
        setLastServerURL(Constants.FORMAL_HOST_URL());
        clearAccountAndPassword();
        setLastUpdateTime(0L);
        setLogined(false);
        setPopupActivityUrl("");
        hbSp.edit().clear().commit();
    }

    // app update popup
    public void saveUpdateInfo(String version, String date, int count) {
        // Three separate commits; getUpdateVersion, getUpdateDate and getUpdateCount read these
        // keys back, with "" and 0 as defaults.
        sp.edit().putString(Constant.POPUP_UPDATE_VERSION, version).commit();
        sp.edit().putString(Constant.POPUP_UPDATE_DATE, date).commit();
        sp.edit().putInt(Constant.POPUP_UPDATE_COUNT, count).commit();
    }

    public void saveUpdateCache(String versionCache, String updateUrl, String tips) {
        // Cached popup fields that the getUpdateCache getters return; all three default to "" when
        // unset.
        sp.edit().putString(Constant.POPUP_UPDATE_CACHE_VERSION, versionCache).commit();
        sp.edit().putString(Constant.POPUP_UPDATE_CACHE_URL, updateUrl).commit();
        sp.edit().putString(Constant.POPUP_UPDATE_CACHE_TIPS, tips).commit();
    }

    public String getUpdateCacheUrl() {
        return sp.getString(Constant.POPUP_UPDATE_CACHE_URL, "");
    }

    public String getUpdateCacheVersion() {
        return sp.getString(Constant.POPUP_UPDATE_CACHE_VERSION, "");
    }

    public String getUpdateCacheTips() {
        return sp.getString(Constant.POPUP_UPDATE_CACHE_TIPS, "");
    }

    public void clearUpdateInfoWhenLogout() {
        // Writes each popup key's getter default, so afterwards every update getter returns what
        // it returns on a fresh install. clear() does not call this.
        sp.edit().putString(Constant.POPUP_UPDATE_VERSION, "").commit();
        sp.edit().putString(Constant.POPUP_UPDATE_DATE, "").commit();
        sp.edit().putInt(Constant.POPUP_UPDATE_COUNT, 0).commit();
        sp.edit().putString(Constant.POPUP_UPDATE_CACHE_VERSION, "").commit();
        sp.edit().putString(Constant.POPUP_UPDATE_CACHE_URL, "").commit();
        sp.edit().putString(Constant.POPUP_UPDATE_CACHE_TIPS, "").commit();
    }

    public String getUpdateVersion() {
        return sp.getString(Constant.POPUP_UPDATE_VERSION, "");
    }

    public String getUpdateDate() {
        return sp.getString(Constant.POPUP_UPDATE_DATE, "");
    }

    public int getUpdateCount() {
        return sp.getInt(Constant.POPUP_UPDATE_COUNT, 0);
    }
}
