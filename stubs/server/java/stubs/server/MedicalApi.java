// Stand-in for the app's backend: each user's medical records (upload, and the history newest
// first, ten a page from page 0), and the self-check records of the user (none is made here: the
// self-check page of the stand-in saves none).
package stubs.server;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MedicalApi {

    private static final String CASE = "/CloudHealth/req/mobile/common/user/user-case!";
    // UploadMedicalRecordArg and GetMedicalRecordArg name these paths.
    static final String UPLOAD = CASE + "uploadCaseHistory.action";
    static final String HISTORY = CASE + "getCaseHistory.action";
    // GetDoctorRecordArg names this path.
    static final String CHECK_RECORDS = "/CloudHealth/req/mobile/common/guide/guide!healthCheckRecord.action";
    private static final String[] FIELDS = {"caseInfo", "casePicAddr", "department", "hospital", "doctorName"};
    private static final int PAGE = 10;

    private final Map<Integer, List<Map<String, Object>>> records = new HashMap<>();
    /** User id -> self-check records (symptomName, suggest, suggestTime). */
    private final Map<Integer, List<Map<String, Object>>> checks = new HashMap<>();

    private MedicalApi() {
    }

    static void register(HealthServer server) {
        MedicalApi api = new MedicalApi();
        server.routeUser(UPLOAD, api::upload);
        server.routeUser(HISTORY, api::history);
        server.routeUser(CHECK_RECORDS, req -> ok("userCheckRecord", api.checks.getOrDefault(req.user.id, new ArrayList<>())));
    }

    private Object upload(HealthServer.Request req) {
        Map<String, Object> record = map();
        for (String f : FIELDS) {
            if (req.get(f) == null || req.get(f).isEmpty()) {
                return fail(-1, f + " missing");
            }
            record.put(f, req.get(f));
        }
        long visitTime;
        try {
            visitTime = Long.parseLong(req.get("visitTime"));
        } catch (NumberFormatException e) {
            return fail(-1, "visitTime is not a time: " + req.get("visitTime"));
        }
        record.put("visitTime", visitTime);
        records.computeIfAbsent(req.user.id, id -> new ArrayList<>()).add(0, record);
        return ok();
    }

    private Object history(HealthServer.Request req) {
        List<Map<String, Object>> mine = records.getOrDefault(req.user.id, new ArrayList<>());
        int from = Math.min(mine.size(), Math.max(0, req.getInt("page", 0)) * PAGE);
        return ok("data", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + PAGE))));
    }
}
