/*
 * Builds a paged request with an int pageOffset and an int type. If a setter is never called, that
 * field keeps 0.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class GetMoodByTypeArg extends ArgMsg {

    /**
     * An int here, matching the pageOffset in GetMoodListByTypeArg.
     */
    private int pageOffset;
    private int type;

    public int getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Differs from GetMoodListByTypeArg only in path and fields; this one ends in weiBoListByType.
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/weibo/weibo!weiBoListByType.action";
    }
}
