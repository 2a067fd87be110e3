// Stand-in for ShareSDK's per-platform account store (share and sign-in SDK, not served): the
// signed-in account of one platform, kept in the app's preferences like ShareSDK keeps it.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

public class PlatformDb {
    private final SharedPreferences prefs;

    PlatformDb(Context context, String platformName) {
        prefs = context.getApplicationContext().getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    public String getToken() { return prefs.getString("token", null); }
    public String getUserId() { return prefs.getString("userId", null); }
    public String getUserName() { return prefs.getString("userName", null); }
    public String getUserIcon() { return prefs.getString("userIcon", null); }
    public String getUserGender() { return prefs.getString("userGender", null); }

    /** Stores a signed-in account; the token marks the platform as authorized (isValid). */
    void put(String userId, String userName, String userIcon, String userGender) {
        prefs.edit().putString("token", "signed-in:" + userId).putString("userId", userId)
                .putString("userName", userName).putString("userIcon", userIcon)
                .putString("userGender", userGender).commit();
    }

    public void removeAccount() {
        prefs.edit().clear().commit();
    }
}
