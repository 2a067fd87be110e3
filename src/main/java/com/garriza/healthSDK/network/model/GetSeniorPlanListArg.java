/*
 * Request arguments for loading the senior scheme page of one scheme. The scheme id goes with the
 * loadSeniorSchemePage action path and stays 0 if not set.
 */
package com.garriza.healthSDK.network.model;

/** 获取高级方案列表  **/
public class GetSeniorPlanListArg extends ArgMsg {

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
        return "/CloudHealth/req/mobile/common/scheme/scheme!loadSeniorSchemePage.action";
    }
}
