/*
 * Mutable holder for one timeline message. Equality and hashing read only id, so counts, praise
 * state and text can change without moving the item in a hash set or breaking contains checks.
 */
package com.garriza.health.timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * One timeline row, built by TimeLineDataLogic.changeList from a TimeLineAck.Data. Two items are the
 * same message when their ids are equal.
 */
public class TimeLineItem {

	private MsgType type;
	private String content;
	private long createTimeUTC;
	private String operator;
	private int operatorId;
	private int flag;
	private int goalId;
	private long id;
	private long userId;
	private String modelName;
	private int modelId;
	/**
	 * Starts as an empty list, so getPicAddrList returns non-null until setPicAddrList stores the
	 * caller's own list. Changes made through either reference are then seen by both.
	 */
	private List<String> picAddrList = new ArrayList<String>();
	private String headPortraitUrl;
	private String remark;
	private int weiboType;
	private String goalContent;
	private int praiseNum;
	private int commentNum;
	private boolean bPraised;
	private String timeTip;
	private String url;

	public MsgType getType() {
		return type;
	}

	public void setType(MsgType type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCreateTimeUTC() {
		return createTimeUTC;
	}

	public void setCreateTimeUTC(long createTimeUTC) {
		this.createTimeUTC = createTimeUTC;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public int getOperatorId() {
		return operatorId;
	}

	/**
	 * The long is narrowed with a cast, which keeps only the low 32 bits. For example, 2147483648L
	 * is stored as -2147483648.
	 */
	public void setOperatorId(long operatorId) {
		this.operatorId = (int) operatorId;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getGoalId() {
		return goalId;
	}

	/**
	 * Same narrowing as setOperatorId, so goal ids beyond the int range wrap around.
	 */
	public void setGoalId(long goalId) {
		this.goalId = (int) goalId;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public List<String> getPicAddrList() {
		return picAddrList;
	}

	public void setPicAddrList(List<String> picAddrList) {
		this.picAddrList = picAddrList;
	}

	public String getHeadPortraitUrl() {
		return headPortraitUrl;
	}

	public void setHeadPortraitUrl(String headPortraitUrl) {
		this.headPortraitUrl = headPortraitUrl;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getWeiboType() {
		return weiboType;
	}

	public void setWeiboType(int weiboType) {
		this.weiboType = weiboType;
	}

	public void setGoalContent(String goalContent) {
		this.goalContent = goalContent;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public boolean isbPraised() {
		return bPraised;
	}

	public void setbPraised(boolean bPraised) {
		this.bPraised = bPraised;
	}

	public String getTimeTip() {
		return timeTip;
	}

	public void setTimeTip(String timeTip) {
		this.timeTip = timeTip;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public boolean equals(Object o) {
		// Only ids are compared. Two copies of a message from separate fetches are equal even if
		// their praise or comment counts differ. A null or non-TimeLineItem argument yields false
		// through instanceof.
		return o instanceof TimeLineItem && ((TimeLineItem) o).id == id;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by XORing its high and low halves, the same formula
		// Long.hashCode uses. This keeps it consistent with equals; for example, id 5 hashes to 5.
		return (int) (id ^ (id >>> 32));
	}
}
