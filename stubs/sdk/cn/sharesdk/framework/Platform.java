// Stand-in for ShareSDK's Platform (share and sign-in SDK, not served). No platform client is
// installed and no sign-in service is reached: sharing reports an error to the listener. Sign-in
// (showUser) answers with the account set in the system properties sharesdk.<Name>.userId,
// .userName, .userIcon and .gender ("m"/"f"), in the platform's own reply format, and stores it in
// the platform DB; without a userId it reports an error.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    public PlatformDb getDb() {
        if (db == null) {
            db = new PlatformDb(context, getName());
        }
        return db;
    }

    public boolean isValid() {
        return getDb().getToken() != null;
    }

    public boolean isClientValid() {
        synchronized (Platform.class) {
            return installedClients.contains(getName());
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        String key = "sharesdk." + getName() + ".";
        String id = System.getProperty(key + "userId");
        if (id == null) {
            fail(ACTION_USER_INFOR);
            return;
        }
        String name = System.getProperty(key + "userName", "");
        String icon = System.getProperty(key + "userIcon", "");
        String gender = System.getProperty(key + "gender");
        getDb().put(id, name, icon, gender);
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, userData(id, name, icon, gender));
        }
    }

    /** The user info reply as the platform's API gives it; each platform names its own keys. */
    protected HashMap<String, Object> userData(String id, String name, String icon, String gender) {
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("id", id);
        res.put("nickname", name);
        res.put("icon", icon);
        res.put("gender", gender);
        return res;
    }

    public void share(ShareParams params) {
        if (!isClientValid()) {
            fail(ACTION_SHARE);
            return;
        }
        params.platform = getName();
        synchronized (Platform.class) {
            delivered.add(params);
        }
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public void removeAccount() {
        getDb().removeAccount();
    }

    public void removeAccount(boolean removeCookie) {
        getDb().removeAccount();
    }

    protected Throwable clientMissing() {
        return new IllegalStateException(getName() + " client is not available");
    }

    private void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, clientMissing());
        }
    }

    public static class ShareParams {
        private String text, title, titleUrl, url, imagePath, imageUrl;
        private int shareType;
        private String platform;

        public String getPlatform() { return platform; }
        public String getText() { return text; }
        public String getTitle() { return title; }
        public String getUrl() { return url; }
        public String getImagePath() { return imagePath; }
        public int getShareType() { return shareType; }

        public void setText(String text) { this.text = text; }
        public void setTitle(String title) { this.title = title; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setUrl(String url) { this.url = url; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }

    private static final Set<String> installedClients = new HashSet<>();

    private static final List<ShareParams> delivered = new ArrayList<>();

    /** Marks the client app of the platform with this name as installed on this device, or not. */
    public static synchronized void setClientInstalled(String name, boolean installed) {
        if (installed) {
            installedClients.add(name);
        } else {
            installedClients.remove(name);
        }
    }

    /** Shares handed to installed clients, oldest first. */
    public static synchronized List<ShareParams> getDeliveredShares() {
        return new ArrayList<>(delivered);
    }
}
