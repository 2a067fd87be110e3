/*
 * Request argument for one page of comments on a post, identified by weiboId and weiboType.
 */
package com.garriza.healthSDK.network.model;

public class GetCommentListArg extends ArgMsg {

	private int weiboId; // 微博id
	private int weiboType; // 微博类型
	/**
	 * Defaults ask for page 0 with an Integer.MAX_VALUE page size; pageIndex is stored as given,
	 * with no conversion to an offset.
	 */
	private int	pageIndex = 0;				//页面数
	private int	pageSize = Integer.MAX_VALUE;	// pageSize 每个请求
	
	public int getPageIndex() {
		return pageIndex;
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
		return "/CloudHealth/req/mobile/common/weibo/weibo-comment!listWeiboComment.action";
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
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
