// Stand-in for the app's backend: the main screen and Mine tab endpoints of the in-memory server
// (message box, floating activity, rate prompt, daily check-in, medals, push switches, feedback,
// notices, share score, invite codes, banners).
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

public final class MainApi {

    private static final String REQ = "/CloudHealth/req/mobile/common/";
    // The Arg classes name these paths.
    static final String MESSAGE_COUNT = REQ + "user/user-message!getMessageBoxCount.action";
    static final String MESSAGES_BY_TYPE = REQ + "user/user-message!getMessageByType.action";
    static final String MESSAGES_READ = REQ + "user/user-message!updateMessageToReaded.action";
    static final String POPUP = REQ + "activity/supernatant!showSupernatant.action";
    static final String RATE = REQ + "rate/rate!getRateStatus.action";
    static final String SIGN_STATUS = REQ + "homepage/personal-home-page!signStatus.action";
    static final String SIGN = REQ + "homepage/personal-home-page!sign.action";
    static final String UNREAD_MEDALS = REQ + "medal/medal!getUserUnreadMedals.action";
    static final String MEDALS_READ = REQ + "medal/medal!clearUnreadMedalsByUserId.action";
    static final String ACHIEVEMENTS = REQ + "medal/medal!achievementsHomePage.action";
    static final String MEDAL_DETAIL = REQ + "medal/medal!getUserMedalById.action";
    static final String PUSH_SWITCH = REQ + "user/user-base-info!doSavePushSwitchByUserID.action";
    static final String FEEDBACK = REQ + "feedback/feedback!saveFeedback.action";
    static final String NOTICES = REQ + "notice/notice!getNoticeList.action";
    static final String SHARE_SCORE = REQ + "user/user-score!addShareScore.action";
    static final String INVITE_CODE = REQ + "invite/invite-code!bindInviteCode.action";
    static final String BANNER = REQ + "banner/banner!getBanner.action";

    /** Message types as the app numbers them: 1 comment, 2 new fan, 3 praise, 4 system. */
    public static final int COMMENT = 1, FANS = 2, PRAISE = 3, SYSTEM = 4;
    static final int PAGE_SIZE = 10;
    public static final int SIGN_BONUS = 5, SHARE_BONUS = 2, INVITE_BONUS = 10;
    /** Medal groups (rewardType1): sport, activity, contribution. */
    public static final int SPORT = 1, ACTIVE = 2, CONTRIBUTION = 3;

    private static final Map<HealthServer, MainApi> APIS = new WeakHashMap<>();

    private final HealthServer server;
    private final Map<Integer, List<Map<String, Object>>> messages = new HashMap<>();
    private final Map<Integer, Set<String>> signDays = new HashMap<>();
    private final Map<Integer, Set<String>> shareDays = new HashMap<>();
    private final Map<String, Integer> inviteCodes = new HashMap<>();
    private final Map<Integer, Integer> invitedBy = new HashMap<>();
    private final Set<Integer> rated = new HashSet<>();
    private final Map<Integer, Medal> medals = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, OwnedMedal>> owned = new HashMap<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final Map<Integer, List<Map<String, Object>>> banners = new HashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    private Map<String, Object> popup;
    private boolean ratePrompt;

    private static final class Medal {
        int code, group;
        String name, imageUrl, remark;
    }

    private static final class OwnedMedal {
        String createTime;
        boolean unread = true;
    }

    private MainApi(HealthServer server) {
        this.server = server;
    }

    static MainApi register(HealthServer server) {
        MainApi api = new MainApi(server);
        synchronized (APIS) {
            APIS.put(server, api);
        }
        server.routeUser(MESSAGE_COUNT, api::messageCount);
        server.routeUser(MESSAGES_BY_TYPE, api::messagesByType);
        server.routeUser(MESSAGES_READ, api::messagesRead);
        server.routeUser(POPUP, req -> api.popup == null ? fail(-1, "no activity") : ok("data", api.popup));
        server.routeUser(RATE, api::rate);
        server.routeUser(SIGN_STATUS, req -> ok("data", map("status", api.signedToday(req.user) ? 0 : 1)));
        server.routeUser(SIGN, api::sign);
        server.routeUser(UNREAD_MEDALS, api::unreadMedals);
        server.routeUser(MEDALS_READ, api::medalsRead);
        server.routeUser(ACHIEVEMENTS, api::achievements);
        server.routeUser(MEDAL_DETAIL, api::medalDetail);
        server.routeUser(PUSH_SWITCH, api::pushSwitch);
        server.routeUser(FEEDBACK, api::feedback);
        server.routeUser(NOTICES, req -> ok("data", page(api.notices, req.getInt("pageIndex", 0))));
        server.routeUser(SHARE_SCORE, api::shareScore);
        server.route(INVITE_CODE, api::bindInviteCode);
        server.route(BANNER, req -> ok("data", api.banners.getOrDefault(req.getInt("position", 0), new ArrayList<>())));
        return api;
    }

    /** The main-screen endpoints of this server. */
    public static MainApi of(HealthServer server) {
        synchronized (APIS) {
            return APIS.get(server);
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static <T> List<T> page(List<T> all, int pageIndex) {
        int from = Math.max(pageIndex, 0) * PAGE_SIZE;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
    }

    // ---- state the tests (and other endpoints) put in ----

    /** A message for the user, unread, newest first; from is null for a system message. */
    public void addMessage(User to, int type, User from, String content, long momentId, String momentContent) {
        synchronized (server) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("operator", from == null ? null : from.nickName);
            m.put("operatorId", from == null ? 0 : from.id);
            m.put("headPortraitUrl", from == null ? null : from.headPortraitUrl);
            m.put("content", content);
            m.put("flag", 0);
            m.put("goalId", momentId);
            m.put("source", 0);
            m.put("goalContent", momentContent);
            m.put("picAddr1", null);
            m.put("secondTime", System.currentTimeMillis());
            m.put("type", type);
            messages.computeIfAbsent(to.id, k -> new ArrayList<>()).add(0, m);
        }
    }

    public int unread(User u, int type) {
        synchronized (server) {
            int n = 0;
            for (Map<String, Object> m : messages.getOrDefault(u.id, new ArrayList<>())) {
                if ((type == 0 || m.get("type").equals(type)) && m.get("flag").equals(0)) {
                    n++;
                }
            }
            return n;
        }
    }

    public void setPopup(String picAddr, String url) {
        synchronized (server) {
            popup = url == null ? null : map("url", url, "picAddr", picAddr);
        }
    }

    /** When on, each user is asked once to rate the app. */
    public void setRatePrompt(boolean on) {
        synchronized (server) {
            ratePrompt = on;
        }
    }

    public void addMedal(int code, int group, String name, String remark) {
        synchronized (server) {
            Medal m = new Medal();
            m.code = code;
            m.group = group;
            m.name = name;
            m.remark = remark;
            m.imageUrl = server.getBaseUrl() + "/CloudHealth/upload/img/medal" + code + ".png";
            medals.put(code, m);
        }
    }

    /** Gives the user a medal; it stays unread until the app clears it. */
    public void award(User u, int code) {
        synchronized (server) {
            OwnedMedal o = new OwnedMedal();
            o.createTime = now();
            owned.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put(code, o);
        }
    }

    public void addNotice(String title, String url) {
        synchronized (server) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", notices.size() + 1);
            n.put("title", title);
            n.put("url", url);
            n.put("status", 1);
            n.put("type", 1);
            n.put("startDays", 0);
            n.put("endDays", 7);
            n.put("startTimeFormat", today());
            n.put("endTimeFormat", today());
            notices.add(0, n);
        }
    }

    public void addBanner(int position, String picUrl, String url) {
        synchronized (server) {
            banners.computeIfAbsent(position, k -> new ArrayList<>()).add(map("picUrl", picUrl, "url", url));
        }
    }

    /** The code another user enters to name this user as the one who invited them. */
    public String inviteCodeOf(User u) {
        synchronized (server) {
            for (Map.Entry<String, Integer> e : inviteCodes.entrySet()) {
                if (e.getValue() == u.id) {
                    return e.getKey();
                }
            }
            String code = Integer.toString(u.id * 7 + 100000, 36).toUpperCase(Locale.US);
            inviteCodes.put(code, u.id);
            return code;
        }
    }

    /** Records today's check-in for the user, as one made earlier in the day would. */
    public void signToday(User u) {
        synchronized (server) {
            signDays.computeIfAbsent(u.id, k -> new HashSet<>()).add(today());
        }
    }

    public int unreadMedals(User u) {
        synchronized (server) {
            int n = 0;
            for (OwnedMedal o : owned.getOrDefault(u.id, new LinkedHashMap<>()).values()) {
                n += o.unread ? 1 : 0;
            }
            return n;
        }
    }

    boolean signedToday(User u) {
        return signDays.getOrDefault(u.id, new HashSet<>()).contains(today());
    }

    // ---- endpoints ----

    private Object messageCount(HealthServer.Request req) {
        User u = req.user;
        return ok("data", map("unReadMessage", unread(u, 0), "unReadComentCount", unread(u, COMMENT),
                "unReadFollowCount", unread(u, FANS), "unReadPraiseCount", unread(u, PRAISE),
                "unReadSystemCount", unread(u, SYSTEM)));
    }

    private Object messagesByType(HealthServer.Request req) {
        int type = req.getInt("messageType", 0);
        List<Map<String, Object>> ofType = new ArrayList<>();
        for (Map<String, Object> m : messages.getOrDefault(req.user.id, new ArrayList<>())) {
            if (m.get("type").equals(type)) {
                ofType.add(m);
            }
        }
        return ok("data", page(ofType, req.getInt("pageIndex", 0)));
    }

    private Object messagesRead(HealthServer.Request req) {
        int type = req.getInt("messageType", 0);
        for (Map<String, Object> m : messages.getOrDefault(req.user.id, new ArrayList<>())) {
            if (m.get("type").equals(type)) {
                m.put("flag", 1);
            }
        }
        return ok();
    }

    private Object rate(HealthServer.Request req) {
        boolean ask = ratePrompt && rated.add(req.user.id);
        return ok("data", map("status", ask ? 1 : 0));
    }

    /** One check-in a day; the first adds the bonus to the user's beans (score). */
    private Object sign(HealthServer.Request req) {
        User u = req.user;
        if (!signDays.computeIfAbsent(u.id, k -> new HashSet<>()).add(today())) {
            return fail(-1, "already signed today");
        }
        u.score += SIGN_BONUS;
        return ok("data", map("status", true, "score", SIGN_BONUS));
    }

    private Map<String, Object> medalJson(Medal m, OwnedMedal o) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("medalCode", m.code);
        j.put("medalName", m.name);
        j.put("medalImageUrl", m.imageUrl);
        j.put("grayMedalImageUrl", m.imageUrl);
        j.put("remark", m.remark);
        j.put("rewardType1", m.group);
        j.put("rewardType3", m.name);
        j.put("own", o == null ? 0 : 1);
        j.put("createTime", o == null ? null : o.createTime);
        return j;
    }

    private Object unreadMedals(HealthServer.Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, OwnedMedal> e : owned.getOrDefault(req.user.id, new LinkedHashMap<>()).entrySet()) {
            if (e.getValue().unread && medals.containsKey(e.getKey())) {
                list.add(medalJson(medals.get(e.getKey()), e.getValue()));
            }
        }
        return ok("data", list);
    }

    private Object medalsRead(HealthServer.Request req) {
        for (OwnedMedal o : owned.getOrDefault(req.user.id, new LinkedHashMap<>()).values()) {
            o.unread = false;
        }
        return ok();
    }

    private Object achievements(HealthServer.Request req) {
        int userId = req.getInt("userId", req.user.id);
        Map<Integer, OwnedMedal> mine = owned.getOrDefault(userId, new LinkedHashMap<>());
        List<Map<String, Object>> list = new ArrayList<>();
        int[] counts = new int[4];
        for (Medal m : medals.values()) {
            list.add(medalJson(m, mine.get(m.code)));
            if (mine.containsKey(m.code)) {
                counts[m.group]++;
            }
        }
        List<Map<String, Object>> countList = new ArrayList<>();
        for (int group = SPORT; group <= CONTRIBUTION; group++) {
            countList.add(map("rewardType1", group, "count", counts[group]));
        }
        return ok("data", map("medalCountList", countList, "userMedalList", list));
    }

    private Object medalDetail(HealthServer.Request req) {
        Medal m = medals.get(req.getInt("medalCode", -1));
        if (m == null) {
            return fail(-1, "no such medal");
        }
        int userId = req.getInt("userId", req.user.id);
        return ok("data", medalJson(m, owned.getOrDefault(userId, new LinkedHashMap<>()).get(m.code)));
    }

    private Object pushSwitch(HealthServer.Request req) {
        User u = req.user;
        u.isPraisePush = req.getInt("isPraisePush", u.isPraisePush);
        u.isCommPush = req.getInt("isCommPush", u.isCommPush);
        u.isFansPush = req.getInt("isFansPush", u.isFansPush);
        return ok();
    }

    private Object feedback(HealthServer.Request req) {
        if (!req.has("suggest")) {
            return fail(-1, "empty feedback");
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("userId", Integer.toString(req.user.id));
        f.put("suggest", req.get("suggest"));
        f.put("telephone", req.get("telephone"));
        f.put("email", req.get("email"));
        feedback.add(f);
        return ok();
    }

    /** The first share of a day adds the share bonus; later ones add nothing (status 0). */
    private Object shareScore(HealthServer.Request req) {
        User u = req.user;
        if (!shareDays.computeIfAbsent(u.id, k -> new HashSet<>()).add(today())) {
            return ok("data", map("status", 0, "score", 0));
        }
        u.score += SHARE_BONUS;
        return ok("data", map("status", 1, "score", SHARE_BONUS));
    }

    /** recodes as BindInviteCodeCallback reads them: -99 not logged in, -20 unknown code,
     *  -17 already bound, -18 own code. */
    private Object bindInviteCode(HealthServer.Request req) {
        User u = req.user;
        if (u == null) {
            return fail(-99, "not logged in");
        }
        Integer inviter = inviteCodes.get(req.has("inviteCode") ? req.get("inviteCode").trim().toUpperCase(Locale.US) : "");
        if (inviter == null) {
            return fail(-20, "invalid invite code");
        }
        if (inviter == u.id) {
            return fail(-18, "own invite code");
        }
        if (invitedBy.containsKey(u.id)) {
            return fail(-17, "invite code already bound");
        }
        invitedBy.put(u.id, inviter);
        u.score += INVITE_BONUS;
        return ok("data", map("status", true, "score", INVITE_BONUS));
    }
}
