/*
 * Request argument carrying weiboId and weiboType, both ints left at 0 until their setters run,
 * for the constant weibo-info relativePath.
 */
package com.garriza.healthSDK.network.model;

public class GetMoodlArg extends ArgMsg{

	private int weiboId ;
	private int weiboType;


    public int getWeiboId() {
        return weiboId;
    }

    public int getWeiboType() {
        return weiboType;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/weibo/weibo!weiBoInfo.action";
    }

    public void setWeiboId(int weiboId) {
        this.weiboId = weiboId;
    }

    public void setWeiboType(int weiboType) {
        this.weiboType = weiboType;
    }
}
