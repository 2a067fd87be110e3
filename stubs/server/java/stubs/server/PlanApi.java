// Stand-in for the app's backend: the plan endpoints (plan lists, plan home with its exercise pack,
// join / quit, daily reminder, workout report, medals) of the in-memory server. The senior schemes
// are listed by SpineApi, which serves their content.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

public final class PlanApi {

    private static final String PLAN = "/CloudHealth/req/mobile/common/plan/";
    // The paths the Arg classes name.
    static final String ALL_PLANS = PLAN + "plan!newAllPlan.action";
    static final String USER_PLANS = PLAN + "plan!newUserPlan.action";
    static final String PLAN_HOME = PLAN + "plan!planHomepage.action";
    static final String JOIN_QUIT = PLAN + "plan!joinOrQuitPlan.action";
    static final String REPORT = PLAN + "plan!reportPlan.action";
    static final String UPDATE_ALARM = PLAN + "user-plan!updateUserPlan.action";
    static final String FILES = "/CloudHealth/upload/plan/";

    /** One exercise of a plan; its video and audio files are served and packed into the plan's zip. */
    public static final class Video {
        public String planVideoName, pictureUrl, actionDesc, videoUrl;
        public int guideType, playTimes, movementTime;
    }

    /** One plan of the catalogue. */
    public static final class Plan {
        public int id;
        public String planName, crowd, pictureUrl, title, bannerPicUrl, bgMusicUrl;
        public int moveTime, actionsNum, isNew = 1, isNewPlan = 1, daysCount;
        public int heartrateZonesLower, heartrateZonesUpper;
        public final List<Video> videos = new ArrayList<>();
        /** File name -> content of the exercise pack. */
        public final Map<String, byte[]> pack = new LinkedHashMap<>();
    }

    /** One senior (spine) scheme of the list (SpineApi keeps the list and serves each one's content). */
    public static final class Scheme {
        public int id, isNew;
        public String name, crowd, iconAddr, picAddr;
    }

    /** What one user did with one plan. */
    static final class UserPlan {
        int warningHours, warningMinutes, warningSwitch, planCount, planSecond;
    }

    private final HealthServer server;
    private final Map<Integer, Plan> plans = new LinkedHashMap<>();
    /** user id -> plan id -> state; a key in the inner map means the user joined that plan. */
    private final Map<Integer, Map<Integer, UserPlan>> joined = new HashMap<>();
    private static final int FIRST_WORKOUT_MEDAL = 1;
    private int nextPlanId = 1;

    private PlanApi(HealthServer server) {
        this.server = server;
    }

    static PlanApi register(HealthServer server) {
        PlanApi api = new PlanApi(server);
        server.routeUser(ALL_PLANS, api::plans);
        server.routeUser(USER_PLANS, api::plans);
        server.routeUser(PLAN_HOME, api::planHome);
        server.routeUser(JOIN_QUIT, api::joinQuit);
        server.routeUser(REPORT, api::report);
        server.routeUser(UPDATE_ALARM, api::updateAlarm);
        return api;
    }


    /** Adds a plan whose exercises are the given names; each gets a video and an audio file. */
    public synchronized Plan addPlan(String name, int movementSeconds, String... exercises) {
        Plan p = new Plan();
        p.id = nextPlanId++;
        p.planName = name;
        p.title = name;
        p.crowd = "all";
        p.heartrateZonesLower = 100;
        p.heartrateZonesUpper = 140;
        for (int i = 0; i < exercises.length; i++) {
            Video v = new Video();
            v.planVideoName = exercises[i];
            v.actionDesc = exercises[i] + " description";
            v.guideType = 2;
            v.movementTime = movementSeconds;
            String file = "p" + p.id + "_" + (i + 1) + ".mp4";
            v.videoUrl = server.getBaseUrl() + FILES + file;
            byte[] video = ("video " + exercises[i]).getBytes();
            server.putFile(FILES + file, video, "video/mp4");
            p.pack.put(file, video);
            p.videos.add(v);
        }
        p.actionsNum = exercises.length;
        p.moveTime = movementSeconds * exercises.length;
        plans.put(p.id, p);
        return p;
    }

    /** Lists a senior scheme after the spine scheme (SpineApi.SENIOR_SCHEME), with its quiz and sub-schemes. */
    public Scheme addScheme(String name) {
        return server.spine.addScheme(name);
    }

    public synchronized boolean hasJoined(User u, int planId) {
        return joined.getOrDefault(u.id, new HashMap<>()).containsKey(planId);
    }

    /** The reminder the user saved for a plan: {hours, minutes, switch}, or null if not joined. */
    public synchronized int[] alarm(User u, int planId) {
        UserPlan up = joined.getOrDefault(u.id, new HashMap<>()).get(planId);
        return up == null ? null : new int[]{up.warningHours, up.warningMinutes, up.warningSwitch};
    }

    private Map<Integer, UserPlan> joinedBy(User u) {
        return joined.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    private int peopleNum(int planId) {
        int n = 0;
        for (Map<Integer, UserPlan> m : joined.values()) {
            n += m.containsKey(planId) ? 1 : 0;
        }
        return n;
    }

    private Object plans(HealthServer.Request req) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Plan p : plans.values()) {
            data.add(map("id", p.id, "planName", p.planName, "pictureUrl", p.pictureUrl, "crowd", p.crowd,
                    "moveTime", p.moveTime, "actionsNum", p.actionsNum, "isNew", p.isNew, "isNewPlan", p.isNewPlan,
                    "daysCount", p.daysCount, "peopleNum", peopleNum(p.id),
                    "isSubscribe", joinedBy(req.user).containsKey(p.id) ? 1 : 0));
        }
        return ok("data", data);
    }

    private Object planHome(HealthServer.Request req) throws IOException {
        Plan p = plans.get(req.getInt("planId", 0));
        if (p == null) {
            return fail(-1, "no such plan");
        }
        String zip = FILES + "pack" + p.id + ".zip";
        server.putFile(zip, zip(p.pack), "application/zip");
        UserPlan up = joinedBy(req.user).getOrDefault(p.id, new UserPlan());
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, UserPlan>> e : joined.entrySet()) {
            if (e.getValue().containsKey(p.id)) {
                users.add(map("headPortraitUrl", server.users.get(e.getKey()).headPortraitUrl));
            }
        }
        return ok("data", map("title", p.title, "bannerPicUrl", p.bannerPicUrl, "bgMusicUrl", p.bgMusicUrl,
                "audioVideoZiplink", server.getBaseUrl() + zip, "moveTime", p.moveTime, "actionsNum", p.actionsNum,
                "peopleNum", users.size(), "userPlanList", users, "planVideoList", p.videos,
                "heartrateZonesLower", p.heartrateZonesLower, "heartrateZonesUpper", p.heartrateZonesUpper,
                "planCount", up.planCount, "planSecond", up.planSecond, "warningHours", up.warningHours,
                "warningMinutes", up.warningMinutes, "warningSwitch", up.warningSwitch));
    }

    private static byte[] zip(Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                zip.write(f.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** operateType 1 joins, 2 quits. */
    private Object joinQuit(HealthServer.Request req) {
        int planId = req.getInt("planId", 0);
        if (!plans.containsKey(planId)) {
            return fail(-1, "no such plan");
        }
        int type = req.getInt("operateType", 0);
        if (type == 1) {
            joinedBy(req.user).putIfAbsent(planId, new UserPlan());
        } else if (type == 2) {
            if (joinedBy(req.user).remove(planId) == null) {
                return fail(-2, "plan not joined");
            }
        } else {
            return fail(-1, "bad operateType");
        }
        return ok();
    }

    private Object updateAlarm(HealthServer.Request req) {
        UserPlan up = joinedBy(req.user).get(req.getInt("planId", 0));
        if (up == null) {
            return fail(-2, "plan not joined");
        }
        up.warningHours = req.getInt("warningHours", up.warningHours);
        up.warningMinutes = req.getInt("warningMinutes", up.warningMinutes);
        up.warningSwitch = req.getInt("warningSwitch", up.warningSwitch);
        return ok();
    }

    /** Counts a finished workout; the user's first one earns an unread medal. */
    private Object report(HealthServer.Request req) {
        UserPlan up = joinedBy(req.user).get(req.getInt("planId", 0));
        if (up == null) {
            return fail(-2, "plan not joined");
        }
        up.planCount++;
        up.planSecond += req.getInt("planSecond", 0);
        int total = 0;
        for (UserPlan other : joinedBy(req.user).values()) {
            total += other.planCount;
        }
        if (total == 1) {
            server.main.addMedal(FIRST_WORKOUT_MEDAL, 1, "first workout", "finished the first workout");
            server.main.award(req.user, FIRST_WORKOUT_MEDAL);
        }
        return ok();
    }
}
