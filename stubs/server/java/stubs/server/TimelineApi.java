// Stand-in for the app's backend: the older home screen's timeline of the in-memory server (each
// user's timeline messages, paged by message id, and their deletion).
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

public final class TimelineApi {

    private static final String REQ = "/CloudHealth/req/mobile/common/user/";
    // The Arg classes (TimeLineArg, DeletTimeLineMsgArg) name these paths.
    static final String TIMELINE = REQ + "user-timeline!getTimelineMessage.action";
    static final String DELETE = REQ + "user-timeline!deleteTimelineMessage.action";

    /** Message sources as MsgType numbers them: 1 notice, 4 shared, 10 moment, ... */
    public static final int NOTICE = 1, BE_SHARED = 4, WEIBO = 10;
    static final int PAGE_SIZE = 10;

    /** Each user's messages, oldest first. */
    private final Map<Integer, List<Map<String, Object>>> messages = new HashMap<>();
    private long nextId = 1;

    static TimelineApi register(HealthServer server) {
        TimelineApi api = new TimelineApi();
        server.routeUser(TIMELINE, api::timeline);
        server.routeUser(DELETE, api::delete);
        return api;
    }

    /** Puts a message on this user's timeline, newer than all before it; returns its fields. */
    public synchronized Map<String, Object> addMessage(int userId, int source, String content, User operator) {
        Map<String, Object> m = map("id", nextId++, "source", source, "content", content,
                "createTimeUTC", System.currentTimeMillis() / 1000, "operator", operator.nickName,
                "operatorId", operator.id, "headPortraitUrl", operator.headPortraitUrl, "remark", "",
                "goalId", 0, "weiboType", 0, "praiseNum", 0, "commentNum", 0, "isPraise", 0);
        messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(m);
        return m;
    }

    public synchronized List<Map<String, Object>> messagesOf(int userId) {
        return new ArrayList<>(messages.getOrDefault(userId, new ArrayList<>()));
    }

    /**
     * Newest first. Direction 0 gives the newest page (id 0) or the messages newer than id;
     * direction 1 gives the page older than id.
     */
    private synchronized Map<String, Object> timeline(HealthServer.Request req) {
        long id = Long.parseLong(req.has("id") ? req.get("id") : "0");
        int direction = req.getInt("direction", 0);
        List<Map<String, Object>> mine = messages.getOrDefault(req.user.id, new ArrayList<>());
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0 && page.size() < PAGE_SIZE; i--) {
            long mid = (Long) mine.get(i).get("id");
            if (direction == 1 ? mid < id : (id == 0 || mid > id)) {
                page.add(mine.get(i));
            }
        }
        return ok("data", page);
    }

    private synchronized Map<String, Object> delete(HealthServer.Request req) {
        List<Map<String, Object>> mine = messages.getOrDefault(req.user.id, new ArrayList<>());
        long id = Long.parseLong(req.has("messageId") ? req.get("messageId") : "0");
        return mine.removeIf(m -> (Long) m.get("id") == id) ? ok() : fail(-1, "no such message");
    }
}
