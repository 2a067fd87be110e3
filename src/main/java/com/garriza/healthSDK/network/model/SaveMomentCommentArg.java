/*
 * Request for posting a comment, carrying the author ID as a long, the target post ID and type as
 * ints, and the comment text. relativePath returns the weibo-comment publish action path.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.util.StringUtils;

public class SaveMomentCommentArg extends ArgMsg {
	private long authorId;
	private String content;
	private int weiboId;
	private int weiboType;

	public long getAuthorId() {
		return authorId;
	}

	public String getContent() {
		return content;
	}

	public int getWeiboId() {
		return weiboId;
	}

	public int getWeiboType() {
		return weiboType;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/weibo/weibo-comment!publishWeiboComment.action";
	}

	public void setAuthorId(long authorId) {
		this.authorId = authorId;
	}

	/**
	 * The text is passed through StringUtils.filter before it is stored, so getContent returns the
	 * filtered value and not the raw input.
	 */
	public void setContent(String content) {
		this.content = StringUtils.filter(content);
	}

	public void setWeiboId(int weiboId) {
		this.weiboId = weiboId;
	}

	public void setWeiboType(int weiboType) {
		this.weiboType = weiboType;
	}

}
