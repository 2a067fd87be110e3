/*
 * Holds one notification message for the message list. FeedMessageHolder.fillMessages copies the
 * server fields in through the setters and stores the message type in sortIndex. The list reads
 * these values back through the alias getters further down, which return the same fields under the
 * list's names. The liked, selected, read and pinned flags are never filled by fillMessages and
 * start false, so they change only through their setters.
 */
package com.garriza.health.model;

/**
 * Description: 消息数据实体类
 */
public class FeedMessage {

    private String operator;
    private String headPortraitUrl;
    private String content;
    /**
     * Raw server flag kept as an int. isRead() is a separate local flag and is not derived from
     * it.
     */
    private int flag;
    private long goalId;
    /**
     * Raw source type copied from the server; getReplyId returns this value.
     */
    private int source;
    private String goalContent;
    private String picAddr1;
    /**
     * Copied unchanged from the record's secondTime and returned by getCreateTime; no unit
     * conversion happens here.
     */
    private long secondTime;

    /**
     * Not a position: fillMessages stores the caller's type argument here, the same value for
     * every message in one call.
     */
    private int sortIndex;

    private boolean liked = false;

    private boolean selected = false;

    private boolean read = false;

    private boolean pinned = false;

    private int operatorId;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGoalId(long goalId) {
        this.goalId = goalId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSecondTime(long secondTime) {
        this.secondTime = secondTime;
    }

    public void setHeadPortraitUrl(String url) {
        this.headPortraitUrl = url;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setGoalContent(String goalContent) {
        this.goalContent = goalContent;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isLiked() {
        return liked;
    }

    public String getOperator() {
        return operator;
    }

    public void setPicAddr1(String picAddr1) {
        this.picAddr1 = picAddr1;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getContent() {
        return content;
    }

    public int getFlag() {
        return flag;
    }

    public long getGoalId() {
        return goalId;
    }

    public int getSource() {
        return source;
    }

    public String getGoalContent() {
        return goalContent;
    }

    public String getPicAddr1() {
        return picAddr1;
    }

    public long getSecondTime() {
        return secondTime;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getOperatorId() {
        return operatorId;
    }

    // Names the message list uses for the fields above.
    public String getAvatarUrl() {
        return headPortraitUrl;
    }

    public int getUserId() {
        return operatorId;
    }

    public String getUserName() {
        return operator;
    }

    /** The server's read flag: 0 while unread. */
    public int getStatus() {
        return flag;
    }

    /**
     * Each alias returns the stored field itself, so a value set through a setter shows up under
     * both names.
     */
    public long getCreateTime() {
        return secondTime;
    }

    public long getMomentId() {
        return goalId;
    }

    /** The moment's source type, which the moment page is opened with. */
    public int getReplyId() {
        return source;
    }

    public String getMomentImageUrl() {
        return picAddr1;
    }

    public String getMomentContent() {
        return goalContent;
    }

    /** The message type the list was filled with (1 comment, 2 fans, 3 praise, 4 system). */
    public int getType() {
        return sortIndex;
    }
}
