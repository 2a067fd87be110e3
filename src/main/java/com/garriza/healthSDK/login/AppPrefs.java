/*
 * Wraps two private SharedPreferences files behind an eagerly built singleton: healthConfig holds
 * login state, stored credentials, the server address, and step and update-popup records, while
 * habitConfig is only ever emptied on logout. Every setter commits synchronously. Login checks
 * combine several keys: setThirdPartyType drives the isLogined flag, and isFullyLoggedIn also
 * requires third-party type 0 plus a non-empty account and password. The account and password
 * getters move any plain-text value into an encrypted key on first read. hasServerChanged wipes
 * user data when the configured base URL differs from the last stored one.
 */
package com.garriza.healthSDK.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.AesCipher;
import com.lorrivex.mtk.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppPrefs {

    /**
     * Built when the class is first loaded, so the preference fields below call
     * BaseApp.getInstance() at that moment; the application instance must already exist before any
     * code touches AppPrefs.
     */
    private static final AppPrefs instance = new AppPrefs();

    public static AppPrefs getInstance() {
        return instance;
    }

    private AppPrefs() {
    }

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final SharedPreferences prefs = BaseApp.getInstance().getSharedPreferences("healthConfig", Context.MODE_PRIVATE);
    /**
     * Nothing here reads it; clearUserInfo empties the whole file.
     */
    private final SharedPreferences habitPrefs = BaseApp.getInstance().getSharedPreferences("habitConfig", Context.MODE_PRIVATE);

    public void setThirdPartyType(int type) {
        // Any non-zero type counts as logged in and 0 as logged out; for example, type 2 sets
        // isLogined true, yet isFullyLoggedIn still returns false because it requires type 0.
        boolean isLogin = type != 0;
        setLogined(isLogin);

        prefs.edit().putInt("third_party_type", type).commit();
    }

    public int getThirdPartyType() {
        return prefs.getInt("third_party_type", 0);
    }

    public void setLogined(boolean isLogined) {
        prefs.edit().putBoolean("isLogined", isLogined).commit();
    }

    public boolean isLogined() {
        return prefs.getBoolean("isLogined", false);
    }

    public boolean getFlag(int resId) {
        // The resource id becomes a decimal string key, so setFlag(123, …) and
        // setBooleanPref("123", …) write the same entry.
        return prefs.getBoolean(Integer.toString(resId), false);
    }

    public boolean getBooleanPref(String pname) {
        return prefs.getBoolean(pname, false);
    }

    public void setFlag(int resId, boolean isFlag) {
        prefs.edit().putBoolean(Integer.toString(resId), isFlag).commit();
    }

    public void setLastUpdateTime(long updateTime) {
        prefs.edit().putLong("Last_UpdateTime", updateTime).commit();
        Logger.beginInfo().p("setLastUpdateTime==" + updateTime).end();
    }

    public long getLastUpdateTime() {
        return prefs.getLong("Last_UpdateTime", 0);
    }

    // 存储最后一次登陆使用的URL
    public void setLastServerIp(String object) {
        prefs.edit().putString("last_server_ip", object).commit();
    }

    public String getLastServerIp() {
        // Defaults to the current base URL, so when nothing is stored hasServerChanged sees no
        // change.
        return prefs.getString("last_server_ip", AppConfig.getBaseUrl());
    }

    /**
     * getStepTime and getStepCount read this pair back; both default to 0.
     */
    public void setStepRecord(long time, int step) {
        prefs.edit().putLong("step_day_time", time).commit();
        prefs.edit().putInt("step_day_count", step).commit();
    }

    public long getStepTime() {
        return prefs.getLong("step_day_time", 0);
    }

    public int getStepCount() {
        return prefs.getInt("step_day_count", 0);
    }

    public void setUserIdForStep(int userId) {
        prefs.edit().putInt("user_id_for_step", userId).commit();
    }


    public int getUserIdForStep() {
        return prefs.getInt("user_id_for_step", 0);
    }


    public void setStepHistoryGuide(boolean isFlag) {
        prefs.edit().putBoolean("step_history_guide", isFlag).commit();
    }

    public boolean isStepHistoryGuide() {
        return prefs.getBoolean("step_history_guide", false);
    }

    public boolean isFullyLoggedIn() {
        boolean isAppUserLogin = getThirdPartyType() == 0;
        boolean isLogin = isLogined();
        // The account and password getters can migrate plain-text values into their encrypted keys
        // as a side effect of this check.
        boolean hasAccount = !StringUtils.isEmpty(getUserAccount());
        boolean hasPassword = !StringUtils.isEmpty(getUserPassword());

        Logger.beginInfo().p("isLogin = ").p(isLogin).p(" account =  ").p(hasAccount)
                .p(" password = ").p(hasPassword).p(" isAppUserLogin = ").p(isAppUserLogin).end();
        return isLogin && hasAccount && hasPassword && isAppUserLogin;
    }

    /**
     * Returns true at most once per URL switch: clearUserInfo stores the current base URL as the
     * last server, so an immediate second call compares equal and returns false.
     */
    public boolean hasServerChanged() {
        if (!getLastServerIp().equals(AppConfig.getBaseUrl())) {
            Logger.beginInfo().p("Last login url is not the same ! ").end();
            clearUserInfo();
            return true;
        }
        return false;
    }


    public void setFirstRun(boolean isFirstRun) {
        prefs.edit().putBoolean("isfirst", isFirstRun).commit();
    }

    /**
     * Resets the stored server to the current base URL, drops both credential forms, zeroes the
     * update time, clears the login flag and popup activity URL, and empties habitConfig; the
     * third-party type keeps its stored value.
     */
    public void clearUserInfo() {
        Logger.beginInfo().p("clear user Info ").end();
        setLastServerIp(AppConfig.getBaseUrl());
        clearCredentials();
        setLastUpdateTime(0);
        setLogined(false);

        setPopupActivityUrl("");

        habitPrefs.edit().clear().commit();
    }

    /**
     * There are two storage forms, plain under userAccount and encrypted under Apollo. A non-empty
     * plain value wins: it is encrypted into Apollo (replacing what was there), the plain key is
     * blanked and the plain text is returned, so later calls decrypt Apollo. If both are empty,
     * the result is "".
     */
    public String getUserAccount() {
        String accout = prefs.getString("userAccount", "");
        String enAccount = prefs.getString("Apollo", "");
        if (StringUtils.isEmpty(accout)) {
            if (StringUtils.isEmpty(enAccount)) return "";
            return AesCipher.decryptHex(enAccount, "YOUR_CIPHER_KEY");
        } else {
            String str = AesCipher.encryptAes(accout, "YOUR_CIPHER_KEY");
            prefs.edit().putString("Apollo", str).commit();
            prefs.edit().putString("userAccount", "").commit();
            return accout;
        }
    }

    /**
     * Same migration as getUserAccount, with userPassword as the plain key and Athena as the
     * encrypted one.
     */
    public String getUserPassword() {
        String pass = prefs.getString("userPassword", "");
        String encodePass = prefs.getString("Athena", "");
        if (StringUtils.isEmpty(pass)) {
            if (StringUtils.isEmpty(encodePass)) return "";
            return AesCipher.decryptHex(encodePass, "YOUR_CIPHER_KEY");
        } else {
            String str = AesCipher.encryptAes(pass, "YOUR_CIPHER_KEY");
            prefs.edit().putString("Athena", str).commit();
            prefs.edit().putString("userPassword", "").commit();
            return pass;
        }
    }

    public void setBooleanPref(String pname, boolean isFlag) {
        prefs.edit().putBoolean(pname, isFlag).commit();
    }

    public void setBooleanPref2(String pname, boolean isFlag) {
        prefs.edit().putBoolean(pname, isFlag).commit();
    }

    /**
     * Null or empty input stores "" instead of encrypting, so getUserAccount then returns ""
     * unless a plain userAccount value is present.
     */
    public void setEncryptedAccount(String userAccount) {
        String str = "";
        if (!StringUtils.isEmpty(userAccount)) {
            str = AesCipher.encryptAes(userAccount, "YOUR_CIPHER_KEY");
        }
        prefs.edit().putString("Apollo", str).commit();
    }

    /**
     * Same empty-input rule as setEncryptedAccount, for the Athena key.
     */
    public void setEncryptedPassword(String userPassword) {
        String str = "";
        if (!StringUtils.isEmpty(userPassword)) {
            str = AesCipher.encryptAes(userPassword, "YOUR_CIPHER_KEY");
        }
        prefs.edit().putString("Athena", str).commit();
    }

    /**
     * Blanks both the encrypted and plain keys; clearing only one form would let the matching
     * getter still return the other.
     */
    public void clearCredentials() {
        prefs.edit().putString("Apollo", "").commit();
        prefs.edit().putString("userAccount", "").commit();
        prefs.edit().putString("Athena", "").commit();
        prefs.edit().putString("userPassword", "").commit();
    }

    public void setSensitiveWords(String words) {
        prefs.edit().putString("Sensitive_Words", words).commit();
    }

    public String getSensitiveWords() {
        return prefs.getString("Sensitive_Words", "");
    }

    /**
     * The stored key is the caller's key with "1" appended, so "goal" is stored as "goal1"; read
     * it only through getIntValue, which adds the same suffix.
     */
    public void setIntValue(String key, int value) {
        key += "1";
        prefs.edit().putInt(key, value).commit();
    }

    public int getIntValue(String key) {
        key += "1";
        return prefs.getInt(key, 0);
    }

    /**
     * Each value goes in its own commit; the getters return "" or 0 for any value that was never
     * set.
     */
    public void setPopupUpdateInfo(String version, String date, int count) {
        prefs.edit().putString("popup_update_version", version).commit();
        prefs.edit().putString("popup_update_date", date).commit();
        prefs.edit().putInt("popup_update_count", count).commit();
    }

    public String getPopupUpdateVersion() {
        return prefs.getString("popup_update_version", "");
    }

    public String getPopupUpdateDate() {
        return prefs.getString("popup_update_date", "");
    }

    public int getPopupUpdateCount() {
        return prefs.getInt("popup_update_count", 0);
    }

    public void setPopupUpdateCache(String version, String appurl, String upgradeTips) {
        prefs.edit().putString("popup_update_cache_version", version).commit();
        prefs.edit().putString("popup_update_cache_url", appurl).commit();
        prefs.edit().putString("popup_update_cache_tips", upgradeTips).commit();
    }

    public String getPopupUpdateCacheVersion() {
        return prefs.getString("popup_update_cache_version", "");
    }

    public String getPopupUpdateCacheUrl() {
        return prefs.getString("popup_update_cache_url", "");
    }

    public String getPopupUpdateCacheTips() {
        return prefs.getString("popup_update_cache_tips", "");
    }

    public void setVideoName(String video) {
        prefs.edit().putString("videoname", video).commit();
    }

    public String getVideoName() {
        return prefs.getString("videoname", "");
    }

    /**
     * clearUserInfo sets this to "" on logout.
     */
    public void setPopupActivityUrl(String url) {
        prefs.edit().putString("popup_activity_url", url).commit();
    }

    public String getPopupActivityUrl() {
        return prefs.getString("popup_activity_url", "");
    }
}
