// Stand-in for the app's backend: the push channel (the Getui client id the app registers for the
// logged-in user).
package stubs.server;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.ok;

final class PushApi {

    // SaveChannelIdArg names this path.
    static final String SAVE_CHANNEL_ID = "/CloudHealth/req/mobile/common/user/user-base-info!doSaveBdChannelID.action";

    private PushApi() {
    }

    static void register(HealthServer server) {
        server.routeUser(SAVE_CHANNEL_ID, req -> {
            String id = req.get("bdChannelId");
            if (id == null || id.isEmpty()) {
                return fail(-1, "no channel id");
            }
            req.user.bdChannelId = id;
            return ok();
        });
    }
}
