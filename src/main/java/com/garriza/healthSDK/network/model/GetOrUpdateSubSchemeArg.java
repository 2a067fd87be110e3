package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class GetOrUpdateSubSchemeArg extends ArgMsg {


    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme!getOrUpdateSubScheme.action";
    }
}
