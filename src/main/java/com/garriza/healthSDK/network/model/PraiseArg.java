/*
 * Sends a praise for one weibo post, identified by weiboType and weiboId. The id is a long here,
 * so ids beyond the int range are carried without loss.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class PraiseArg extends ArgMsg {

    private int weiboType;
    private long weiboId;

    public int getWeiboType() {
        return weiboType;
    }

    public void setWeiboType(int weiboType) {
        this.weiboType = weiboType;
    }

    public long getWeiboId() {
        return weiboId;
    }

    public void setWeiboId(long weiboId) {
        this.weiboId = weiboId;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/weibo/weibo!praiseWeibo.action";
    }
}
