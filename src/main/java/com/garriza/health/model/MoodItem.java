/*
 * Holds one mood post for the mood list, filled by MoodListHolder from the server's mood records.
 * The constructor sets the counters and ids to zero and starts with an empty picture list, so
 * getPicAddrs returns a list rather than null unless setPicAddrs is given null. The selected flag
 * is local state that the holder methods never fill.
 */
package com.garriza.health.model;

import java.util.ArrayList;

/**
 * Description: 心情数据的实体Item对象
 */
public class MoodItem {
    private String weiboId;

    private int type;

    /**
     * The group the list was loaded for, passed in by the holder rather than read from each
     * record.
     */
    private int groupId;
    private String title;
    /**
     * When filled by MoodListHolder, holds only non-empty addresses, in picture slot order, with
     * at most 9 entries.
     */
    private ArrayList<String> picAddrs;

    private int clickCount;
    private String name;
    private String content;
    private String headPortraitUrl;
    private long secondTime;

    /**
     * Set true by MoodListHolder only when the record's praised value is 1. For 0 or any other
     * value, a new item stays false.
     */
    private boolean praised;
    private int praiseNum;
    private int commentNum;
    private long authorId;
    /**
     * Left at 0 by parseMoods; only fillMoods sets it.
     */
    private int habitOrModuleId;

    /**
     * Starts at 0. Neither holder method sets it, so it changes only through setLevel.
     */
    private int level;

    private int sortOrder;

    private boolean selected = false;

    public MoodItem() {
        this.groupId = 0;
        this.picAddrs = new ArrayList<String>();
        this.praiseNum = 0;
        this.commentNum = 0;
        this.habitOrModuleId = 0;
        this.level = 0;
        this.selected = false;
    }

    public int getHabitOrModuleId() {
        return habitOrModuleId;
    }

    public void setHabitOrModuleId(int habitOrModuleId) {
        this.habitOrModuleId = habitOrModuleId;
    }

    public void setSecondTime(long secondTime) {
        this.secondTime = secondTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the given list itself, so later changes to that list show through getPicAddrs.
     */
    public void setPicAddrs(ArrayList<String> picAddrs) {
        this.picAddrs = picAddrs;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public String getTitle() {return title;};

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setAuthorId(long id) {
        this.authorId = id;
    }

    public void setHeadPortraitUrl(String url) {
        this.headPortraitUrl = url;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setWeiboId(String id) {
        this.weiboId = id;
    }

    public void setClickCount(int count) {
        clickCount = count;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setPraiseNum(int count) {
        this.praiseNum = count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public void setCommentNum(int num) {
        commentNum = num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ArrayList<String> getPicAddrs() {
        return picAddrs;
    }

    public long getSecondTime() {
        return secondTime;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getAuthorId() {
        return authorId;
    }

    public boolean isPraised() {
        return praised;
    }

    public int getLevel() {
        return level;
    }

    public boolean isSelected() {
        return selected;
    }
}
