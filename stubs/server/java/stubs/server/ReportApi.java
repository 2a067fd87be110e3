// Stand-in for the app's backend: usage-time reports (ReportCenter). Each report adds the seconds
// to the user's day; the level is 1 plus the whole hours reported so far.
package stubs.server;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

final class ReportApi {

    // AploadUserActiveLevelArg names this path.
    static final String ACTIVE_LEVEL = "/CloudHealth/mobile/common/user/user-active-level!uploadUserActiveLevel.action";

    private ReportApi() {
    }

    static void register(HealthServer server) {
        server.routeUser(ACTIVE_LEVEL, req -> {
            int seconds = req.getInt("onlineSeconds", -1);
            String date = req.get("onlineDate");
            if (seconds < 0 || date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return fail(-1, "bad report");
            }
            req.user.onlineSeconds.merge(date, seconds, Integer::sum);
            int total = req.user.onlineSeconds.values().stream().mapToInt(Integer::intValue).sum();
            return ok("data", map("level", 1 + total / 3600));
        });
    }
}
