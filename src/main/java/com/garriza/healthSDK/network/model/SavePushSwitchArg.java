/*
 * Request holding three push switches: comments, followers and likes. relativePath returns the
 * user-base-info push-switch save path.
 */
package com.garriza.healthSDK.network.model;

/**
 * 用户推送信息开关设置
 * 
 */
public class SavePushSwitchArg extends ArgMsg {
	// 评论推送是否开启 1：开启 2：不开启
	private int isCommPush;
	// 关注的用户 1：开启 2：不开启
	private int isFansPush;
	// 赞推送是否开启 1：开启 2：不开启
	private int isPraisePush;

	public int getIsCommPush() {
		return isCommPush;
	}

	public int getIsFansPush() {
		return isFansPush;
	}

	public int getIsPraisePush() {
		return isPraisePush;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/user/user-base-info!doSavePushSwitchByUserID.action";
	}

	/**
	 * Setters store values unchecked, so callers must pass the 1 or 2 codes themselves; any switch
	 * left unset stays 0.
	 */
	public void setIsCommPush(int isCommPush) {
		this.isCommPush = isCommPush;
	}

	public void setIsFansPush(int isFansPush) {
		this.isFansPush = isFansPush;
	}

	public void setIsPraisePush(int isPraisePush) {
		this.isPraisePush = isPraisePush;
	}

}
