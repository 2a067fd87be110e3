/*
 * Models the habit-list reply: a list of UserHabitListData entries plus day and week strings that
 * apply to the reply as a whole. Each entry describes one habit: its icon, id, name, today's
 * check-in state, subscription flag and counts. Every field is private and reached only through
 * its getter and setter. Nothing here parses, validates or derives values, so whatever is stored
 * is returned unchanged.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * <pre>
 * 获取用户习惯列表的数据
 * </pre>
 */
public class GetUserHabitListAck extends AutoJsonAck {

    /**
     * Stays null until setData is called. getData hands out this same list rather than a copy, so
     * edits made by a caller show up in this object.
     */
    private List<UserHabitListData> data;

    /**
     * 当前时间
     */
    private String day;

    /**
     * 当前星期
     */
    private String week;

    public List<UserHabitListData> getData() {
        return data;
    }

    public String getDay() {
        return day;
    }

    public String getWeek() {
        return week;
    }

    public void setData(List<UserHabitListData> data) {
        this.data = data;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public String toString() {
        // Prints only the list; day and week are left out of the text.
        return "GetUserHabitListAck [data=" + data + "]";
    }

    /**
     * One habit entry. Any int never set reads 0, and any string never set reads null.
     */
    public static class UserHabitListData {
        //bean中变量需要与网络请求返回的前缀对应

        /**
         * 习惯图标
         */
        private String habitIconUrl;

        /**
         * 习惯id
         */
        private int habitId;

        /**
         * 习惯名称
         */
        private String habitName;

        /**
         * 当前日是否打卡 0:未打卡；1:打卡
         */
        private int hasClock;

        /**
         * 是否订阅
         */
        private boolean flag;

        /**
         * 订阅人数
         */
        private int subscribeNum;

        /**
         * 虚拟人数
         */
        private int dummyNum;

        /**
         * 订阅的天数
         */
        private int totalDay;

        public int getDummyNum() {
            return dummyNum;
        }

        public String getHabitIconUrl() {
            return habitIconUrl;
        }

        public int getHabitId() {
            return habitId;
        }

        public String getHabitName() {
            return habitName;
        }

        /**
         * Kept as a raw int rather than a boolean, so callers compare it against the numeric codes
         * themselves.
         */
        public int getHasClock() {
            return hasClock;
        }

        public int getSubscribeNum() {
            return subscribeNum;
        }

        public int getTotalDay() {
            return totalDay;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setDummyNum(int dummyNum) {
            this.dummyNum = dummyNum;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setHabitIconUrl(String habitIconUrl) {
            this.habitIconUrl = habitIconUrl;
        }

        public void setHabitId(int habitId) {
            this.habitId = habitId;
        }

        public void setHabitName(String habitName) {
            this.habitName = habitName;
        }

        public void setHasClock(int hasClock) {
            this.hasClock = hasClock;
        }

        public void setSubscribeNum(int subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        public void setTotalDay(int totalDay) {
            this.totalDay = totalDay;
        }

        @Override
        public String toString() {
            // Prints seven of the eight fields; totalDay is not included.
            return "UserHabitListData [habitIconUrl=" + habitIconUrl + ", hasClock=" + hasClock + ", flag=" + flag + ", subscribeNum=" + subscribeNum + ", habitName=" + habitName + ", dummyNum=" + dummyNum + ", habitId=" + habitId + "]";
        }
    }

}
