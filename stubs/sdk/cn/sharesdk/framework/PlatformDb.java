// Stand-in for ShareSDK's per-platform account store (share and sign-in SDK, not served): it stays
// empty, since no sign-in service is reached.
package cn.sharesdk.framework;

public class PlatformDb {
    private String token, userId, userName, userIcon, userGender;

    public String getToken() { return token; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getUserIcon() { return userIcon; }
    public String getUserGender() { return userGender; }

    public void removeAccount() {
        token = userId = userName = userIcon = userGender = null;
    }
}
