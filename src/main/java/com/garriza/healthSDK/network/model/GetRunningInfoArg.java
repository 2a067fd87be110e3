/*
 * Request for the running section of a scheme page, sending a scheme id and a day number. Neither
 * setter checks its value, and both fields default to 0 when unset.
 */
package com.garriza.healthSDK.network.model;

/**
 * 获取运动部分
 */
public class GetRunningInfoArg extends ArgMsg {

    private int schemeId;//方案Id
    private int day;//天

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/sub-scheme-run!loadRunningOnSchemePage.action";
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
