/*
 * Request for the home page activity endpoint; it declares no fields, so only the common deviceid
 * and behaviorInfo parameters are posted.
 */
package com.garriza.healthSDK.network.model;

public class ActivityArg extends ArgMsg {

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/activity/market-active!getHomePageActive.action";
    }

}
