/*
 * Request arguments carrying one scheme id for the loadSchemeDetail action path; an unset id stays
 * 0.
 */
package com.garriza.healthSDK.network.model;

/** 进阶方案介绍 **/
public class GetSeniorPlanIntroduceArg extends ArgMsg {

    /** 方案ID **/
    private int schemeId;

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme!loadSchemeDetail.action";
    }
}
