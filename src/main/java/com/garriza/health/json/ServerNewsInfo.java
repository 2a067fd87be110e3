/*
 * Holds one news or post item: title, id, author and user ids, avatar, user name, type, activity
 * name, content, praise state and count, comment count, time, picture URLs, habit id, and two
 * "more" markers. The constructor sets counts and ids to 0 and creates an empty picture list.
 * Every other member only stores or returns a field; no method derives one value from another.
 */
package com.garriza.health.json;

import java.util.ArrayList;

public class ServerNewsInfo {

	/** 0：列表 ，1：帖子**/
	private int mType = 0;
	/** 新鲜事的标题 **/
	private String mNewsTitle;
	/** 新鲜事的ID**/
	private int mNewsWeiboId;
	/** 新鲜事者**/
	private long mNewsAuthorId;

	/**
	 * 用户id
	 */
	private int mUserId;

	/**
	 * 头像地址
	 */
	private String mNewsHeadIconUrl;
	/**
	 * 用户名
	 */
	private String mNewsUsername;
	/**
	 * 帖子类型
	 */
	private int mNewsType;
	/**
	 * 活动名称
	 */
	private String mNewsName;
	/**
	 * 新鲜事内容
	 */
	private String mNewsContent;
	/**
	 * 点赞
	 */
	private boolean mbPraised;
	/**
	 * 评论
	 */
	private int mNewsCommentCount ;

	/**
	 * 时间
	 */
	private long mNewsSecond;

	/**
	 * 帖子列表显示
	 */
	private ArrayList<String> mNewsPicUrlList;

	/**
	 * 习惯id
	 */
	private int mHabitId;

	/**
	 * 更多显示
	 */
	private int moreStatu;

	public int getHabitId() {
		return mHabitId;
	}

	public void setHabitId(int habitId) {
		mHabitId = habitId;
	}

	/**
	 * Field initializers, including those declared further down such as mNewsPraiseCount and
	 * isMore, run before this body, which then sets their defaults again. Because of this, a new
	 * instance always has a non-null, empty picture list.
	 */
	public ServerNewsInfo() {
		mType = 0;
		mNewsPicUrlList = new ArrayList<String>();
		mNewsPraiseCount = 0;
		mNewsCommentCount = 0;
		mUserId = 0;
		mHabitId = 0;
		moreStatu = 0;
		isMore = false;
	}

	/**
	 * 0 is the default from both the initializer and the constructor; the class's own field
	 * comment marks 0 as list and 1 as post.
	 */
	public int getmType() {
		return mType;
	}
	public void setmType(int mType) {
		this.mType = mType;
	}
	public String getmNewsTitle() {
		return mNewsTitle;
	}
	public void setmNewsTitle(String mNewsTitle) {
		this.mNewsTitle = mNewsTitle;
	}
	/**
	 * The id getter and setter use the field mNewsWeiboId; the class has no separate mNewsId
	 * field.
	 */
	public int getmNewsId() {
		return mNewsWeiboId;
	}
	public void setmNewsId(int mNewsId) {
		this.mNewsWeiboId = mNewsId;
	}

	public String getmNewsHeadIconUrl() {
		return mNewsHeadIconUrl;
	}

	public void setmNewsHeadIconUrl(String mNewsHeadIconUrl) {
		this.mNewsHeadIconUrl = mNewsHeadIconUrl;
	}

	public String getmNewsUsername() {
		return mNewsUsername;
	}

	public void setmNewsUsername(String mNewsUsername) {
		this.mNewsUsername = mNewsUsername;
	}

	public String getmNewsContent() {
		return mNewsContent;
	}

	public void setmNewsContent(String mNewsContent) {
		this.mNewsContent = mNewsContent;
	}

	/**
	 * The count is an int that the setter stores as given; it is not linked to the praised flag.
	 */
	public int getmNewsPraiseCount() {
		return mNewsPraiseCount;
	}
	public void setmNewsPraiseCount(int mNewsPraiseCount) {
		this.mNewsPraiseCount = mNewsPraiseCount;
	}
	public int getmNewsCommentCount() {
		return mNewsCommentCount;
	}

	public void setmNewsCommentCount(int mNewsCommentCount) {
		this.mNewsCommentCount = mNewsCommentCount;
	}

	/**
	 * 点赞
	 */
	private int mNewsPraiseCount ;



	public ArrayList<String> getmNewsPicUrlList() {
		return mNewsPicUrlList;
	}

	/**
	 * Stores the given list reference and drops the constructor's empty list; a null argument is
	 * stored as is, so the getter can then return null.
	 */
	public void setmNewsPicUrlList(ArrayList<String> mNewsPicUrlList) {
		this.mNewsPicUrlList = mNewsPicUrlList;
	}

	/**
	 * This getter and setter use mNewsSecond; no unit conversion happens here.
	 */
	public long getmSecond() {
		return mNewsSecond;
	}
	public void setmSecond(long mSecond) {
		this.mNewsSecond = mSecond;
	}

	public int getmNewsType() {
		return mNewsType;
	}
	public void setmNewsType(int mNewsType) {
		this.mNewsType = mNewsType;
	}
	public String getmNewsName() {
		return mNewsName;
	}
	public void setmNewsName(String mNewsName) {
		this.mNewsName = mNewsName;
	}

	/**
	 * The author id is a long, while mUserId below is an int; the two are kept separately.
	 */
	public long getmNewsAuthorId() {
		return mNewsAuthorId;
	}

	public void setmNewsAuthorId(long mNewsAuthorId) {
		this.mNewsAuthorId = mNewsAuthorId;
	}


    public int getmUserId() {
        return mUserId;
    }

    public void setmUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    /**
     * Setting the praised flag does not change mNewsPraiseCount, so a caller that toggles praise
     * must update the count itself.
     */
    public boolean isMbPraised() {
        return mbPraised;
    }

    public void setMbPraised(boolean mbPraised) {
        this.mbPraised = mbPraised;
    }


    /**
     * moreStatu (int) and isMore (boolean) are independent: neither setter changes the other
     * field.
     */
    public int getMoreStatu() {
		return moreStatu;
	}

	public void setMoreStatu(int moreStatu) {
		this.moreStatu = moreStatu;
	}

	public boolean isMore() {
		return isMore;
	}

	public void setMore(boolean isMore) {
		this.isMore = isMore;
	}

	/**
	 * Declared after its use in the constructor, which is legal; this initializer runs first and
	 * the constructor then sets false again.
	 */
	private boolean isMore = false;
}
