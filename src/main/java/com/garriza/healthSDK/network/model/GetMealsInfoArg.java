/*
 * Builds the request for one scheme and day, carrying schemeId and day as ints. Set both before
 * the request is sent; if a setter is not called, that field keeps the int default 0.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class GetMealsInfoArg extends ArgMsg {

    private int schemeId;
    private int day;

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

    /**
     * Returns the same constant path for every instance, whatever schemeId and day hold.
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/meals!loadMealsOnSchemePage.action";
    }
}
