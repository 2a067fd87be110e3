// Stand-in for the app's backend: one user record of the in-memory server. Its non-transient field
// names are those of LoginAck.LoginUser, so Gson writes the "user" object the app reads.
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class User {
    public final int id;
    public String mobile;
    public String nickName;
    public int sex;
    /** yyyy-M-d, the form LoginManager.formatBirthday splits on '-'. */
    public String birthday;
    int age;
    public int height;
    public int weight;
    public String headPortraitUrl;
    public String signature = "";
    String lastLoginTime;
    float activeDay;
    int completionStatus;
    /** 1 when a phone is bound to the account (a third-party account starts without one). */
    int bindStatus;
    public int isPraisePush = 1, isCommPush = 1, isFansPush = 1, isSmsRemind = 1, isMobileRemind = 1;
    public int score;
    /** The bound band's MAC ("" when none), its type (2 or 3; 1 = none, the phone counts) and the step source. */
    public String bandDeviceId = "";
    public int bandDeviceType = 1, bandType = 1;
    int isUpdate;

    /** Password exactly as the app sent it (already hashed on the phone). */
    public transient String passWord;
    /** Third-party account: source type (1 Weibo, 2 WeChat, 3 QQ) and its account id. */
    public transient int sourceAccountType;
    public transient String account;
    public transient int unreadMessages;
    /** The user's favourites (logId, favoriteTime, favoriteType, logName, favoriteContent, pictureUrl), as showMyCollect lists them. */
    public final transient java.util.List<java.util.Map<String, Object>> collections = new java.util.ArrayList<>();
    /** Push client id the app registered for this user (saveChannelId). */
    public transient String bdChannelId;
    /** Usage seconds the app reported, by day (yyyy-MM-dd). */
    public final transient java.util.Map<String, Integer> onlineSeconds = new java.util.TreeMap<>();
    private final transient Set<String> loginDays = new HashSet<>();

    User(int id) {
        this.id = id;
    }

    void loggedIn() {
        Date now = new Date();
        lastLoginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now);
        loginDays.add(lastLoginTime.substring(0, 10));
        activeDay = loginDays.size();
    }

    /** Fills the derived fields before the record is written out. */
    User refresh(boolean wordsChanged) {
        age = 0;
        if (birthday != null && birthday.matches("\\d{4}-.*")) {
            age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
        }
        completionStatus = birthday != null && height > 0 && weight > 0 ? 1 : 0;
        bindStatus = mobile != null ? 1 : 0;
        isUpdate = wordsChanged ? 1 : 0;
        return this;
    }
}
