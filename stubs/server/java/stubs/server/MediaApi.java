// Stand-in for the app's backend: the exercise (sport) details the video player shows, with their
// videos. A finished sport is recorded by SpineApi.
package stubs.server;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

final class MediaApi {

    // getSubSchemeSportByIdArg names this path.
    static final String SPORT = "/CloudHealth/req/mobile/common/scheme/sub-scheme-sport!getSubSchemeSportById.action";

    /** The sports held: id, name, introduce, usages, duration in seconds. */
    static final Object[][] SPORTS = {
            {1, "Neck turn", "Turn the head slowly to each side.", "Ten times each side.", 65},
            {2, "Shoulder roll", "Roll both shoulders backwards.", "Twenty rolls.", 40}};

    /** The sports' video, made here: a one-second tone (WAV), as no video encoder is at hand. */
    private String videoUrl;

    private MediaApi() {
    }

    static void register(HealthServer server) {
        MediaApi api = new MediaApi();
        server.routeUser(SPORT, api::sport);
        api.videoUrl = server.putNamedFile("sport-video.wav", SpineApi.tone(), "audio/wav");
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
}
