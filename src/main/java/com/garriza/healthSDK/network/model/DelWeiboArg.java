/*
 * Request that deletes a weibo, posting weiboId and weiboType through the getters below.
 */
package com.garriza.healthSDK.network.model;

public class DelWeiboArg extends ArgMsg {
    /** 微博Id */
    private long weiboId;
    /** 微博类型 */
    private int weiboType;

    /**
     * getter
     * 
     * @return weiboId
     */
    public long getWeiboId() {
        return weiboId;
    }

    /**
     * getter
     * 
     * @return weiboType
     */
    public int getWeiboType() {
        return weiboType;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/weibo/weibo!deleteWeibo.action";
    }

    /**
     * Both fields are primitives, so each is posted even when unset, as 0.
     */
    public void setWeiboId(long weiboId) {
        this.weiboId = weiboId;
    }

    public void setWeiboType(int weiboType) {
        this.weiboType = weiboType;
    }

}
