/*
 * Declares no fields; only overrides relativePath with the scheme-info endpoint.
 */
package com.garriza.healthSDK.network.model;

public class PlanInfoArg extends ArgMsg {

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme!loadSchemeInfo.action";
    }

}
