/*
 * Builds a paged request with one int page offset and five filter ids: weiboType, modelId,
 * habitId, schemeId and userId. Each id keeps its numeric default of 0 until its setter runs.
 * Callers set only the filters they need before the request is sent.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class GetMoodListByTypeArg extends ArgMsg {

    private int pageOffset;
    /**
     * weiboType is a long here, while the type in GetMoodByTypeArg is an int.
     */
    private long weiboType;
    /**
     * A long modelId, unlike the String modelId in GetModelHomePageDetailArg; the two are not
     * interchangeable without converting.
     */
    private long modelId;
    private int habitId;
    private int schemeId;
    /**
     * userId and modelId are longs, but habitId and schemeId are ints, so only the first two can
     * carry values past the int maximum.
     */
    private long userId;

    public int getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    public long getWeiboType() {
        return weiboType;
    }

    public void setWeiboType(long weiboType) {
        this.weiboType = weiboType;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public int getHabitId() {
        return habitId;
    }

    public void setHabitId(int habitId) {
        this.habitId = habitId;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * A constant path ending in weiBoListByModel; it is the same whichever filter fields are set.
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/weibo/weibo!weiBoListByModel.action";
    }
}
