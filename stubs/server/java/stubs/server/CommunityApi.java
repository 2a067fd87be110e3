// Stand-in for the app's backend: the community endpoints (moments, comments, praises,
// reports, personal pages, follows, share score, sensitive words) of the in-memory server.
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

public final class CommunityApi {

    private static final String WEIBO = "/CloudHealth/req/mobile/common/weibo/weibo!";
    private static final String COMMENT = "/CloudHealth/req/mobile/common/weibo/weibo-comment!";
    private static final String HOME = "/CloudHealth/req/mobile/common/homepage/personal-home-page!";
    static final String BY_TYPE = WEIBO + "weiBoListByType.action";
    static final String BY_MODEL = WEIBO + "weiBoListByModel.action";
    static final String USER_LIST = WEIBO + "userWeiBoList.action";
    static final String INFO = WEIBO + "weiBoInfo.action";
    static final String SAVE = WEIBO + "recordWeibo.action";
    static final String UPDATE = WEIBO + "updateTieba.action";
    static final String PRAISE = WEIBO + "praiseWeibo.action";
    static final String PRAISE_USERS = WEIBO + "weiBoPraiseUserList.action";
    static final String DELETE = WEIBO + "deleteWeibo.action";
    static final String COMMENTS = COMMENT + "listWeiboComment.action";
    static final String SAVE_COMMENT = COMMENT + "publishWeiboComment.action";
    static final String DELETE_COMMENT = COMMENT + "delWeiboComment.action";
    static final String TIPS = "/CloudHealth/req/mobile/common/user/user-inform!inform.action";
    static final String HOME_INFO = HOME + "getHomePageInfo.action";
    static final String FOLLOW = HOME + "follow.action";
    static final String CANCEL_FOLLOW = HOME + "cancelFollow.action";
    static final String WORDS = "/CloudHealth/req/mobile/common/weibo/sensitive!getAllSensitiveWords.action";

    /** Moments a page holds when the request names no pageSize. */
    public static final int PAGE_SIZE = 20;
    /** Score one earns for the first moment, comment and share of a day. */
    public static final int SCORE = 5;
    /** recode of a moment that is gone (MomentDetailActivity branches on it). */
    static final int DELETED = -40001;

    /** One moment (weibo); field names are those of GetMoodListAck.Data. */
    public static final class Moment {
        public int weiboId, type, habitOrModuleId, praiseNum, commentNum, praised;
        public String title, name, content, nickName, headPortraitUrl;
        public String picAddr1, picAddr2, picAddr3, picAddr4, picAddr5, picAddr6, picAddr7, picAddr8, picAddr9;
        public long secondTime, authorId;
        transient final Set<Integer> praisers = new LinkedHashSet<>();
        transient final List<Comment> comments = new ArrayList<>();
        public final transient List<int[]> tips = new ArrayList<>();

        public List<String> pics() {
            List<String> p = new ArrayList<>();
            for (String s : new String[]{picAddr1, picAddr2, picAddr3, picAddr4, picAddr5, picAddr6, picAddr7, picAddr8, picAddr9}) {
                if (s != null && !s.isEmpty()) p.add(s);
            }
            return p;
        }

        public Set<Integer> praisers() {
            return praisers;
        }

        public List<Comment> comments() {
            return comments;
        }
    }

    /** One comment; field names are those of GetCommentListAck.CommentInfo (follower = writer, author = replied-to). */
    public static final class Comment {
        public long commentId, createTime, authorId;
        public int followerId, status, score;
        public String headPortraitUrl, followerNickName, authorNickName, content;
    }

    private final HealthServer server;
    private final Map<Integer, Moment> moments = new HashMap<>();
    /** user id -> ids of the users he follows. */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    private final Map<Integer, Set<String>> commentDays = new HashMap<>();
    private final Map<Integer, Set<String>> postDays = new HashMap<>();
    private String sensitiveWords = "";
    private int nextMoment = 1;
    private long nextComment = 1;

    private CommunityApi(HealthServer server) {
        this.server = server;
    }

    static CommunityApi register(HealthServer server) {
        CommunityApi api = new CommunityApi(server);
        server.route(WORDS, api::words);
        server.routeUser(BY_TYPE, api::byType);
        server.routeUser(BY_MODEL, api::byModel);
        server.routeUser(USER_LIST, api::userList);
        server.routeUser(INFO, api::info);
        server.routeUser(SAVE, api::save);
        server.routeUser(UPDATE, api::update);
        server.routeUser(PRAISE, api::praise);
        server.routeUser(PRAISE_USERS, api::praiseUsers);
        server.routeUser(DELETE, api::delete);
        server.routeUser(COMMENTS, api::comments);
        server.routeUser(SAVE_COMMENT, api::saveComment);
        server.routeUser(DELETE_COMMENT, api::deleteComment);
        server.routeUser(TIPS, api::tips);
        server.routeUser(HOME_INFO, api::homeInfo);
        server.routeUser(FOLLOW, req -> api.follow(req, true));
        server.routeUser(CANCEL_FOLLOW, req -> api.follow(req, false));
        return api;
    }

    // ---- set-up for runs and tests ----

    /** Comma-separated words that moments and comments may not hold; logins after this get isUpdate=1. */
    public synchronized void setSensitiveWords(String words) {
        sensitiveWords = words;
        server.wordsUpdateTime = System.currentTimeMillis();
    }

    /** Posts a moment as this user, as the app's recordWeibo would. */
    public synchronized Moment post(User author, String content, String... pics) {
        Moment m = newMoment(author, 2, 0, null, content);
        setPics(m, java.util.Arrays.asList(pics));
        return m;
    }

    public synchronized Moment moment(int weiboId) {
        return moments.get(weiboId);
    }

    /** The newest moment of this user, or null. */
    public synchronized Moment latest(int userId) {
        for (Moment m : newestFirst()) {
            if (m.authorId == userId) return m;
        }
        return null;
    }

    public synchronized boolean follows(int userId, int followId) {
        return following(userId).contains(followId);
    }

    // ---- endpoints ----

    private Object words(HealthServer.Request req) {
        return ok("data", map("lastUpdateTime", server.wordsUpdateTime, "sensitiveWords", sensitiveWords));
    }

    /** type 1: everyone's (hot); 2: those the caller follows; 3: the caller's own and his friends' (mutual follows). */
    private Object byType(HealthServer.Request req) {
        int type = req.getInt("type", 1);
        int me = req.user.id;
        List<Moment> list = new ArrayList<>();
        for (Moment m : newestFirst()) {
            int a = (int) m.authorId;
            if (type == 1 || type == 2 && following(me).contains(a)
                    || type == 3 && (a == me || following(me).contains(a) && following(a).contains(me))) {
                list.add(m);
            }
        }
        return page(req, list);
    }

    private Object byModel(HealthServer.Request req) {
        List<Moment> list = new ArrayList<>();
        for (Moment m : newestFirst()) {
            if (m.type == req.getInt("weiboType", m.type) && (!req.has("modelId") || m.habitOrModuleId == req.getInt("modelId", 0)
                    || m.habitOrModuleId == req.getInt("habitId", -1) || m.type == 3 && m.habitOrModuleId == req.getInt("schemeId", -1))) {
                list.add(m);
            }
        }
        return page(req, list);
    }

    private Object userList(HealthServer.Request req) {
        int userId = req.getInt("userId", req.user.id);
        List<Moment> list = new ArrayList<>();
        for (Moment m : newestFirst()) {
            if (m.authorId == userId) list.add(m);
        }
        return page(req, list);
    }

    private Object info(HealthServer.Request req) {
        Moment m = moments.get(req.getInt("weiboId", 0));
        return m == null ? fail(DELETED, "moment deleted") : ok("data", view(m, req.user));
    }

    private Object save(HealthServer.Request req) {
        String content = text(req, "content");
        List<String> pics = picParams(req);
        if ((content == null || content.trim().isEmpty()) && pics.isEmpty()) {
            return fail(-1, "empty moment");
        }
        if (sensitive(content) || sensitive(text(req, "title"))) {
            return fail(-2, "sensitive words");
        }
        Moment m = newMoment(req.user, req.getInt("weiboType", 2), req.getInt("id", 0), text(req, "title"), content);
        setPics(m, pics);
        boolean first = postDays.computeIfAbsent(req.user.id, k -> new java.util.HashSet<>()).add(today());
        req.user.score += first ? SCORE : 0;
        return ok("data", map("status", first, "score", first ? SCORE : 0, "weiboId", m.weiboId));
    }

    private Object update(HealthServer.Request req) {
        Moment m = moments.get(req.getInt("tiebaId", 0));
        if (m == null) return fail(DELETED, "moment deleted");
        if (m.authorId != req.user.id) return fail(-3, "not the author");
        if (sensitive(text(req, "content")) || sensitive(text(req, "title"))) return fail(-2, "sensitive words");
        m.content = text(req, "content");
        m.title = text(req, "title");
        setPics(m, picParams(req));
        return ok();
    }

    private Object praise(HealthServer.Request req) {
        Moment m = moments.get(req.getInt("weiboId", 0));
        if (m == null) return fail(DELETED, "moment deleted");
        boolean now = m.praisers.add(req.user.id) || !m.praisers.remove(req.user.id);
        return ok("data", map("praise", now));
    }

    private Object praiseUsers(HealthServer.Request req) {
        Moment m = moments.get(req.getInt("weiboId", 0));
        if (m == null) return fail(DELETED, "moment deleted");
        List<Object> users = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(m.praisers);
        java.util.Collections.reverse(ids);
        for (int id : slice(req, ids)) {
            User u = server.users.get(id);
            users.add(map("userId", id, "nickName", u.nickName, "headPortraitUrl", u.headPortraitUrl));
        }
        return ok("data", users);
    }

    private Object delete(HealthServer.Request req) {
        Moment m = moments.get(req.getInt("weiboId", 0));
        if (m == null) return fail(DELETED, "moment deleted");
        if (m.authorId != req.user.id) return fail(-3, "not the author");
        moments.remove(m.weiboId);
        return ok();
    }

    private Object comments(HealthServer.Request req) {
        Moment m = moments.get(req.getInt("weiboId", 0));
        if (m == null) return fail(DELETED, "moment deleted");
        return ok("data", slice(req, m.comments));
    }

    private Object saveComment(HealthServer.Request req) {
        Moment m = moments.get(req.getInt("weiboId", 0));
        if (m == null) return fail(DELETED, "moment deleted");
        String content = text(req, "content");
        if (content == null || content.trim().isEmpty()) return fail(-1, "empty comment");
        if (sensitive(content)) return fail(-2, "sensitive words");
        Comment c = new Comment();
        c.commentId = nextComment++;
        c.createTime = System.currentTimeMillis() / 1000;
        c.content = content;
        c.followerId = req.user.id;
        c.followerNickName = req.user.nickName;
        c.headPortraitUrl = req.user.headPortraitUrl;
        User to = server.users.get(req.getInt("authorId", 0));
        if (to != null) {
            c.authorId = to.id;
            c.authorNickName = to.nickName;
        }
        m.comments.add(c);
        boolean first = commentDays.computeIfAbsent(req.user.id, k -> new java.util.HashSet<>()).add(today());
        Comment reply = copy(c);
        reply.status = first ? 1 : 0;
        reply.score = first ? SCORE : 0;
        req.user.score += reply.score;
        return ok("data", reply);
    }

    private Object deleteComment(HealthServer.Request req) {
        Moment m = moments.get(req.getInt("weiboId", 0));
        if (m == null) return fail(DELETED, "moment deleted");
        for (Comment c : m.comments) {
            if (c.commentId == req.getInt("commentId", 0)) {
                if (c.followerId != req.user.id && m.authorId != req.user.id) return fail(-3, "not yours");
                m.comments.remove(c);
                return ok();
            }
        }
        return fail(-4, "no such comment");
    }

    private Object tips(HealthServer.Request req) {
        Moment m = moments.get(req.getInt("weiboId", 0));
        int reason = req.getInt("informType", 0);
        if (m == null) return fail(DELETED, "moment deleted");
        if (reason < 1 || reason > 5) return fail(-1, "no reason");
        m.tips.add(new int[]{req.user.id, reason});
        return ok();
    }

    /** status: 1 when the caller follows the user, else 0. */
    private Object homeInfo(HealthServer.Request req) {
        User u = server.users.get(req.getInt("userId", req.user.id));
        if (u == null) return fail(-1, "no such user");
        int fans = 0;
        for (Set<Integer> s : follows.values()) {
            if (s.contains(u.id)) fans++;
        }
        return ok("data", map("headPortraitUrl", u.headPortraitUrl, "nickName", u.nickName, "signature", u.signature,
                "followCount", following(u.id).size(), "fansCount", fans, "medalCount", 0,
                "status", following(req.user.id).contains(u.id) ? 1 : 0, "sex", u.sex));
    }

    private Object follow(HealthServer.Request req, boolean on) {
        int id = req.getInt("followId", 0);
        if (!server.users.containsKey(id) || id == req.user.id) return fail(-1, "no such user");
        if (on) following(req.user.id).add(id);
        else following(req.user.id).remove(id);
        return ok();
    }

    /** The first share of a day earns SCORE; later ones earn nothing. */
    // ---- helpers ----

    private Moment newMoment(User author, int type, int modelId, String title, String content) {
        Moment m = new Moment();
        m.weiboId = nextMoment++;
        m.type = type;
        m.habitOrModuleId = modelId;
        m.title = title;
        m.content = content;
        m.authorId = author.id;
        m.secondTime = System.currentTimeMillis() / 1000;
        moments.put(m.weiboId, m);
        return m;
    }

    private static void setPics(Moment m, List<String> p) {
        String[] a = new String[9];
        for (int i = 0; i < p.size() && i < 9; i++) a[i] = p.get(i);
        m.picAddr1 = a[0]; m.picAddr2 = a[1]; m.picAddr3 = a[2]; m.picAddr4 = a[3]; m.picAddr5 = a[4];
        m.picAddr6 = a[5]; m.picAddr7 = a[6]; m.picAddr8 = a[7]; m.picAddr9 = a[8];
    }

    private static List<String> picParams(HealthServer.Request req) {
        List<String> p = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            if (req.has("pic_addr_0" + i)) p.add(req.get("pic_addr_0" + i));
        }
        return p;
    }

    private List<Moment> newestFirst() {
        List<Moment> list = new ArrayList<>(moments.values());
        list.sort((a, b) -> Integer.compare(b.weiboId, a.weiboId));
        return list;
    }

    private Object page(HealthServer.Request req, List<Moment> list) {
        List<Object> out = new ArrayList<>();
        for (Moment m : slice(req, list)) out.add(view(m, req.user));
        return ok("data", out);
    }

    /** The page pageOffset (or pageIndex) of pageSize items. */
    private static <T> List<T> slice(HealthServer.Request req, List<T> list) {
        int size = req.getInt("pageSize", PAGE_SIZE);
        long from = (long) req.getInt("pageOffset", req.getInt("pageIndex", 0)) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
    }

    /** A copy with the author's current name and picture and the caller's praise state. */
    private Moment view(Moment m, User caller) {
        User a = server.users.get((int) m.authorId);
        Moment v = new Moment();
        v.weiboId = m.weiboId; v.type = m.type; v.habitOrModuleId = m.habitOrModuleId;
        v.title = m.title; v.name = m.name; v.content = m.content; v.secondTime = m.secondTime; v.authorId = m.authorId;
        setPics(v, m.pics());
        v.nickName = a == null ? null : a.nickName;
        v.headPortraitUrl = a == null ? null : a.headPortraitUrl;
        v.praiseNum = m.praisers.size();
        v.commentNum = m.comments.size();
        v.praised = m.praisers.contains(caller.id) ? 1 : 0;
        return v;
    }

    private static Comment copy(Comment c) {
        Comment r = new Comment();
        r.commentId = c.commentId; r.createTime = c.createTime; r.authorId = c.authorId; r.followerId = c.followerId;
        r.headPortraitUrl = c.headPortraitUrl; r.followerNickName = c.followerNickName;
        r.authorNickName = c.authorNickName; r.content = c.content;
        return r;
    }

    private Set<Integer> following(int userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private boolean sensitive(String s) {
        if (s == null) return false;
        for (String w : sensitiveWords.split(",")) {
            if (!w.trim().isEmpty() && s.contains(w.trim())) return true;
        }
        return false;
    }

    /** Moment and comment texts come URL-encoded by the app (StringUtils.filter/encode). */
    private static String text(HealthServer.Request req, String key) {
        String v = req.get(key);
        try {
            return v == null ? null : java.net.URLDecoder.decode(v, "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
    }
}
