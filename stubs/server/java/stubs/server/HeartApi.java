// Stand-in for the app's backend: the heart-rate band endpoints (save a live session, session
// history, save resting and maximum heart rate) of the in-memory server.
package stubs.server;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

public final class HeartApi {

    private static final String HEART_RATE = "/CloudHealth/req/mobile/common/equipment/heart-rate!";
    private static final String BASE_INFO = "/CloudHealth/req/mobile/common/user/user-base-info!";
    static final String RECORD = HEART_RATE + "record.action";
    static final String HISTORY = HEART_RATE + "historyRecord.action";
    static final String SAVE_REST = BASE_INFO + "doSaveRestHeartRate.action";
    static final String SAVE_MAX = BASE_INFO + "doSaveMaxHeartRate.action";

    /** One saved session, as SaveHeartRateRecordArg.HeartRateRecord sends it (JSON in "data"). */
    public static final class Session {
        public int id;
        public long startTime, stopTime;
        public String groupId;
        public double totalKm;
        public int totalCalorie, totalStep;
        public List<Map<String, Integer>> list = new ArrayList<>();

        public int max() {
            int m = 0;
            for (Map<String, Integer> r : list) m = Math.max(m, r.get("heartRate"));
            return m;
        }

        public int min() {
            int m = Integer.MAX_VALUE;
            for (Map<String, Integer> r : list) m = Math.min(m, r.get("heartRate"));
            return list.isEmpty() ? 0 : m;
        }

        public int average() {
            int sum = 0;
            for (Map<String, Integer> r : list) sum += r.get("heartRate");
            return list.isEmpty() ? 0 : Math.round(sum / (float) list.size());
        }
    }

    /** Sessions, resting and maximum heart rate per user id. */
    public final Map<Integer, List<Session>> sessions = new HashMap<>();
    public final Map<Integer, Integer> restHeartRates = new HashMap<>();
    public final Map<Integer, Integer> maxHeartRates = new HashMap<>();
    private int nextId = 1;

    private HeartApi() {
    }

    static HeartApi register(HealthServer server) {
        HeartApi api = new HeartApi();
        server.routeUser(RECORD, api::record);
        server.routeUser(HISTORY, api::history);
        server.routeUser(SAVE_REST, api::saveRest);
        server.routeUser(SAVE_MAX, api::saveMax);
        return api;
    }

    private synchronized Object record(HealthServer.Request req) {
        Session s = req.has("data") ? new Gson().fromJson(req.get("data"), Session.class) : null;
        if (s == null || s.list == null || s.list.isEmpty() || s.stopTime < s.startTime) {
            return fail(-1, "no heart-rate data");
        }
        s.id = nextId++;
        sessions.computeIfAbsent(req.user.id, k -> new ArrayList<>()).add(0, s);
        return ok("id", s.id);
    }

    /** Newest first; accumTime in minutes, strStartTime as yyyy-MM-dd HH:mm:ss. */
    private synchronized Object history(HealthServer.Request req) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        List<Object> data = new ArrayList<>();
        for (Session s : sessions.getOrDefault(req.user.id, new ArrayList<>())) {
            data.add(map("id", s.id, "strStartTime", format.format(new Date(s.startTime)),
                    "accumTime", (int) ((s.stopTime - s.startTime) / 60000), "accumKm", s.totalKm,
                    "accumCalorie", s.totalCalorie, "avgHeartRate", s.average(), "hrResultId", 0));
        }
        return ok("data", data);
    }

    private synchronized Object saveRest(HealthServer.Request req) {
        int rest = req.getInt("restHeartRate", 0);
        if (rest <= 0) {
            return fail(-1, "invalid resting heart rate");
        }
        restHeartRates.put(req.user.id, rest);
        return saveMax(req);
    }

    private synchronized Object saveMax(HealthServer.Request req) {
        int max = req.getInt("maxHeartRate", 0);
        if (req.getInt("isMaxHeartRate", 0) == 1 && max > 0) {
            maxHeartRates.put(req.user.id, max);
        }
        return ok();
    }
}
