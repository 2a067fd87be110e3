// Stand-in for the app's backend: the exercise (sport) details the video player shows, with their
// videos, and the sport records a finished exercise saves.
package stubs.server;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

import java.util.ArrayList;
import java.util.List;

final class MediaApi {

    // getSubSchemeSportByIdArg and insertSportRecordArg name these paths.
    static final String SPORT = "/CloudHealth/req/mobile/common/scheme/sub-scheme-sport!getSubSchemeSportById.action";
    static final String SPORT_RECORD = "/CloudHealth/req/mobile/common/scheme/sub-sport-record!insertSportRecord.action";

    /** The sports held: id, name, introduce, usages, duration in seconds. */
    static final Object[][] SPORTS = {
            {1, "Neck turn", "Turn the head slowly to each side.", "Ten times each side.", 65},
            {2, "Shoulder roll", "Roll both shoulders backwards.", "Twenty rolls.", 40}};

    /** One finished sport: "user scheme type sport day". */
    private final List<String> records = new ArrayList<>();
    /** The sports' video, made here: a one-second tone (WAV), as no video encoder is at hand. */
    private String videoUrl;

    private MediaApi() {
    }

    static MediaApi register(HealthServer server) {
        MediaApi api = new MediaApi();
        server.routeUser(SPORT, api::sport);
        server.routeUser(SPORT_RECORD, api::record);
        api.videoUrl = server.putNamedFile("sport-video.wav", SpineApi.tone(), "audio/wav");
        return api;
    }

    private Object sport(HealthServer.Request req) {
        int id = req.getInt("sportId", 0);
        for (Object[] s : SPORTS) {
            if ((Integer) s[0] == id) {
                return ok("data", map("sportId", id, "type", req.getInt("type", 0), "name", s[1], "introduce", s[2],
                        "usages", s[3], "duration", s[4], "videoAddr", videoUrl, "picAddr", "", "format", "wav"));
            }
        }
        return fail(-1, "no such sport");
    }

    private synchronized Object record(HealthServer.Request req) {
        records.add(req.user.id + " " + req.getInt("schemeId", 0) + " " + req.getInt("type", 0) + " "
                + req.getInt("sportId", 0) + " " + req.getInt("day", 0));
        return ok();
    }

    synchronized List<String> records(User user) {
        List<String> mine = new ArrayList<>();
        for (String r : records) {
            if (r.startsWith(user.id + " ")) {
                mine.add(r.substring(r.indexOf(' ') + 1));
            }
        }
        return mine;
    }
}
