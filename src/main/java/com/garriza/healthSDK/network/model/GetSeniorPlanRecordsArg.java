/*
 * Requests the records of one sub-scheme, which subSchemeId picks; being an int, it holds 0 until
 * setSubSchemeId is called.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class GetSeniorPlanRecordsArg extends ArgMsg {

    private int subSchemeId;

    public int getSubSchemeId() {
        return subSchemeId;
    }

    public void setSubSchemeId(int subSchemeId) {
        this.subSchemeId = subSchemeId;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme!loadSubSchemeRecords.action";
    }
}
