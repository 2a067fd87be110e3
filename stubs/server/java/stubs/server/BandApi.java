// Stand-in for the app's backend: the step and wristband endpoints (band/phone steps, step history,
// activity steps, step rank, bind or unbind a band, band type, band SMS/call switches) of the
// in-memory server.
package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

public final class BandApi {

    private static final String RUN = "/CloudHealth/req/mobile/common/user/user-band-run!";
    private static final String BASE_INFO = "/CloudHealth/req/mobile/common/user/user-base-info!";
    private static final String ACTIVITY = "/CloudHealth/req/mobile/common/activity/run-activity!";
    // The paths the Arg classes name.
    static final String SAVE_STEPS = RUN + "saveBandRunSteps.action";
    static final String STEP_HISTORY = RUN + "getStepHistoryRecord.action";
    static final String BAND_STEPS = RUN + "getBandRunSteps.action";
    static final String RANK = RUN + "getfriendsRank.action";
    static final String SAVE_ACTIVITY_STEPS = ACTIVITY + "insertOrUpdateRunningStep.action";
    static final String GET_ACTIVITY_STEPS = ACTIVITY + "getRunningStep.action";
    static final String BIND_BAND = BASE_INFO + "doBandDeviceId.action";
    static final String BAND_TYPE = BASE_INFO + "doSaveBandDeviceType.action";
    static final String BLE_SWITCH = BASE_INFO + "doSaveWristStrapSwitchByUserId.action";

    private final HealthServer server;
    /** user id -> day (yyyy-MM-dd) -> {steps, calories}: the day's latest total as the phone or band sent it. */
    private final Map<Integer, TreeMap<String, int[]>> days = new HashMap<>();
    /** user id -> today's activity (campaign) steps. */
    private final Map<Integer, Integer> activitySteps = new HashMap<>();

    private BandApi(HealthServer server) {
        this.server = server;
    }

    static void register(HealthServer server) {
        BandApi api = new BandApi(server);
        server.bandApi = api;
        server.routeUser(SAVE_STEPS, api::saveSteps);
        server.routeUser(STEP_HISTORY, api::stepHistory);
        server.routeUser(BAND_STEPS, api::bandSteps);
        server.routeUser(RANK, api::rank);
        server.routeUser(SAVE_ACTIVITY_STEPS, api::saveActivitySteps);
        server.routeUser(GET_ACTIVITY_STEPS, req -> ok("data", map("step", api.activitySteps(req.user.id))));
        server.routeUser(BIND_BAND, api::bindBand);
        server.routeUser(BAND_TYPE, api::bandType);
        server.routeUser(BLE_SWITCH, api::bleSwitch);
    }

    /** The steps stored for this user on this day (yyyy-MM-dd), 0 when none. */
    public synchronized int steps(int userId, String day) {
        return day(userId, day)[0];
    }

    public synchronized int activitySteps(int userId) {
        return activitySteps.getOrDefault(userId, 0);
    }

    /** Stores a day's total for a user, as an upload would (for setting up other users' data). */
    public synchronized void putSteps(int userId, String day, int steps, int calories) {
        days.computeIfAbsent(userId, k -> new TreeMap<>()).put(day, new int[] {steps, calories});
    }

    private int[] day(int userId, String day) {
        int[] d = days.getOrDefault(userId, new TreeMap<>()).get(day);
        return d == null ? new int[2] : d;
    }

    private Object saveSteps(HealthServer.Request req) {
        String day = req.has("createDate") ? req.get("createDate") : LocalDate.now().toString();
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return fail(-1, "bad createDate");
        }
        putSteps(req.user.id, day, req.getInt("step", 0), req.getInt("calorie", 0));
        return ok();
    }

    /** steps[] holds one entry per day from startDay to endDay; sums and averages over those days. */
    private Object stepHistory(HealthServer.Request req) {
        LocalDate start, end;
        try {
            start = LocalDate.parse(req.get("startDay"));
            end = LocalDate.parse(req.get("endDay"));
        } catch (RuntimeException e) {
            return fail(-1, "bad day");
        }
        List<Integer> steps = new ArrayList<>();
        int total = 0, energy = 0;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            int[] rec = day(req.user.id, d.toString());
            steps.add(rec[0]);
            total += rec[0];
            energy += rec[1];
        }
        int n = Math.max(steps.size(), 1);
        return ok("data", map("steps", steps, "total", total, "average", total / n,
                "energySum", energy, "energyAvg", energy / n));
    }

    /** The last `day` days, today first. */
    private Object bandSteps(HealthServer.Request req) {
        int count = req.getInt("day", 7);
        List<Object> data = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < count; i++) {
            String d = today.minusDays(i).toString();
            int[] rec = day(req.user.id, d);
            data.add(map("createDate", d, "step", rec[0], "calorie", rec[1]));
        }
        return ok("data", data);
    }

    /** Everyone ranked by today's steps (ties by user id); a page of that list and the caller's place. */
    private Object rank(HealthServer.Request req) {
        String today = LocalDate.now().toString();
        List<User> all = new ArrayList<>(server.users.values());
        all.sort((a, b) -> a.id == b.id ? 0 : steps(b.id, today) != steps(a.id, today)
                ? Integer.compare(steps(b.id, today), steps(a.id, today)) : Integer.compare(a.id, b.id));
        List<Object> page = new ArrayList<>();
        Object me = null;
        int offset = Math.max(req.getInt("pageOffset", 0), 0), size = req.getInt("pageSize", 20);
        for (int i = 0; i < all.size(); i++) {
            User u = all.get(i);
            Object entry = map("userId", u.id, "nickName", u.nickName, "headPortraitUrl", u.headPortraitUrl,
                    "rank", i + 1, "step", steps(u.id, today));
            if (u == req.user) {
                me = entry;
            }
            if (i >= offset && i < offset + size) {
                page.add(entry);
            }
        }
        return ok("data", map("friends", page, "me", me));
    }

    private Object saveActivitySteps(HealthServer.Request req) {
        activitySteps.put(req.user.id, req.getInt("step", 0));
        return ok();
    }

    /** Type 2 or 3 with a device id binds that band (and makes it the step source); anything else unbinds. */
    private Object bindBand(HealthServer.Request req) {
        int type = req.getInt("bandDeviceType", 1);
        User u = req.user;
        if ((type == 2 || type == 3) && req.has("bandDeviceId")) {
            if (type == 3 && u.birthday == null && !req.has("birthday")) {
                return fail(-1, "birthday needed");
            }
            if (req.has("birthday")) {
                u.birthday = req.get("birthday");
            }
            u.bandDeviceId = req.get("bandDeviceId");
            u.bandDeviceType = type;
        } else {
            u.bandDeviceId = "";
            u.bandDeviceType = 1;
        }
        u.bandType = u.bandDeviceType;
        return ok();
    }

    private Object bandType(HealthServer.Request req) {
        req.user.bandDeviceType = req.getInt("bandDeviceType", req.user.bandDeviceType);
        req.user.bandType = req.user.bandDeviceType;
        return ok();
    }

    private Object bleSwitch(HealthServer.Request req) {
        req.user.isSmsRemind = req.getInt("isMessagePush", req.user.isSmsRemind);
        req.user.isMobileRemind = req.getInt("isMobilePush", req.user.isMobileRemind);
        return ok();
    }
}
