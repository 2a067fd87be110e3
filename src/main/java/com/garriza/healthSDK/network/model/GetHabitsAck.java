/*
 * Habit reply: data lists habits, each with an id, a name, an icon address, a sign code, two
 * counts and a list of clocks. Each ClockInfo holds an hour, a minute, a status code, a week
 * string and an id. Only ClockInfo is Serializable, so a clock or a list of clocks can be
 * serialized alone, but a whole HabitInfo cannot.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetHabitsAck extends AutoJsonAck {

    public List<HabitInfo> data;

    public List<HabitInfo> getData() {
        return data;
    }

    public void setData(List<HabitInfo> data) {
        this.data = data;
    }

    public static class ClockInfo implements java.io.Serializable {
        /**
         * Stored as raw ints with no range check, so values outside 0-23 or 0-59 pass through
         * unchanged.
         */
        public int hour;
        public int minute;
        /**
         * A raw status code with 0 as the default; nothing here maps it to a meaning.
         */
        public int status;
        /**
         * A string of 0 and 1 characters in the form that Tools.convertToDayString reads, e.g.
         * "1111100".
         */
        public String weeks;
        /**
         * 0 when absent.
         */
        public int clockId;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getWeeks() {
            return weeks;
        }

        public void setWeeks(String weeks) {
            this.weeks = weeks;
        }

        public int getClockId() {
            return clockId;
        }

        public void setClockId(int clockId) {
            this.clockId = clockId;
        }
    }

    public static class HabitInfo {
        /**
         * Null when the habit has no clock key; the list is returned without a copy.
         */
        public List<ClockInfo> clockList;
        public int habitId;
        public String habitName;
        public String habitIconUrl;
        /**
         * An int code rather than a boolean; 0 when absent.
         */
        public int isSign;
        /**
         * Two separate counts, both 0 when absent; nothing here adds them together.
         */
        public int dummyNum;
        public int subscribeNum;

        public List<ClockInfo> getClockList() {
            return clockList;
        }

        public void setClockList(List<ClockInfo> clockList) {
            this.clockList = clockList;
        }

        public int getHabitId() {
            return habitId;
        }

        public void setHabitId(int habitId) {
            this.habitId = habitId;
        }

        public String getHabitName() {
            return habitName;
        }

        public void setHabitName(String habitName) {
            this.habitName = habitName;
        }

        public String getHabitIconUrl() {
            return habitIconUrl;
        }

        public void setHabitIconUrl(String habitIconUrl) {
            this.habitIconUrl = habitIconUrl;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public int getDummyNum() {
            return dummyNum;
        }

        public void setDummyNum(int dummyNum) {
            this.dummyNum = dummyNum;
        }

        public int getSubscribeNum() {
            return subscribeNum;
        }

        public void setSubscribeNum(int subscribeNum) {
            this.subscribeNum = subscribeNum;
        }
    }
}
