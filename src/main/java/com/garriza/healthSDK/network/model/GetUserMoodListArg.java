/*
 * Carries the user ID, weibo type and paging values for the user weibo list request. The stored
 * offset depends on whatever page size is set when the offset is set.
 */
package com.garriza.healthSDK.network.model;

public class GetUserMoodListArg extends ArgMsg{
	private int weiboType;
	private int pageOffset = 0;
	private int pageSize = 20;
	private long userId;
	
	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/weibo/weibo!userWeiBoList.action";
	}

	public int getWeiboType() {
		return weiboType;
	}

	public void setWeiboType(int weiboType) {
		this.weiboType = weiboType;
	}

	public int getPageOffset() {
		return pageOffset;
	}

	/**
	 * Takes a page number and stores a row offset by multiplying it by the current pageSize, so
	 * call setPageSize first. With the default size 20, page 3 stores 60.
	 */
	public void setPageOffset(int pageOffset) {
		this.pageOffset = pageSize*pageOffset;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
