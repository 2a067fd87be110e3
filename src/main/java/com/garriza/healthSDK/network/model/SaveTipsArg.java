/*
 * Request for a report about a post, holding the inform type, the user ID and the post ID and
 * type, all as ints. Each setter stores its value unchecked, and unset fields stay 0. relativePath
 * returns the user-inform action path.
 */
package com.garriza.healthSDK.network.model;

public class SaveTipsArg extends ArgMsg {
	private int informType;

	private int userId;

	private int weiboId;

	private int weiboType;

	public int getInformType() {
		return informType;
	}

	public int getUserId() {
		return userId;
	}

	public int getWeiboId() {
		return weiboId;
	}

	public int getWeiboType() {
		return weiboType;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/user/user-inform!inform.action";
	}

	public void setInformType(int informType) {
		this.informType = informType;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setWeiboId(int weiboId) {
		this.weiboId = weiboId;
	}

	public void setWeiboType(int weiboType) {
		this.weiboType = weiboType;
	}

}
