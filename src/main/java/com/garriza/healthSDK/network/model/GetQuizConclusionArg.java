/*
 * Builds a request carrying an int schemeId and an int flag. Each field stays 0 until its setter
 * runs.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class GetQuizConclusionArg extends ArgMsg {

    private int schemeId;
    /**
     * flag is a plain int with no range check here, so any value set is the one carried.
     */
    private int flag;

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * A constant path; it does not vary with schemeId or flag.
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme-test!getConclusion.action";
    }
}
