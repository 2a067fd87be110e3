/*
 * Builds the request that asks the server to add share score, carrying the single int id alongside
 * the fixed path from relativePath.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class GetScoreFromShareArg extends ArgMsg {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-score!addShareScore.action";
    }
}
