/*
 * Request argument for one page of users who liked a post, identified by weiboId and weiboType,
 * with pages of 20 by default.
 */
package com.garriza.healthSDK.network.model;

public class GetLikeUserListArg extends ArgMsg {

	private int weiboId; // 微博id
	private int weiboType; // 微博类型
	private int pageOffset = 0; // 页面开始
	private int pageSize = 20; // 每页个数

	public int getPageOffset() {
		return pageOffset;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getWeiboId() {
		return weiboId;
	}

	public int getWeiboType() {
		return weiboType;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/weibo/weibo!weiBoPraiseUserList.action";
	}

	/**
	 * 设置页面位置
	 * 
	 * @param pageIndex
	 *            注意，跟传给服务器的不一样
	 */
	public void setPageOffset(int pageIndex) {
		// Converts a page index to an item offset using the current pageSize, so setPageSize must
		// be called first; for example, pageSize 20 and index 3 give 60, and a later setPageSize
		// does not recompute the offset.
		this.pageOffset = this.pageSize * pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setWeiboId(int weiboId) {
		this.weiboId = weiboId;
	}

	public void setWeiboType(int weiboType) {
		this.weiboType = weiboType;
	}
}
