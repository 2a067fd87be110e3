/*
 * Describes one alarm clock of a habit, picked out by habitId and clockId, with its time, status
 * and weeks string, for the update action named by relativePath. Every setter stores its value
 * unchecked.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class UpdateHabitAlarmArg extends ArgMsg {

    private int habitId;
    private int clockId;
    /**
     * hour and minute accept any int; nothing here limits them to 0–23 or 0–59.
     */
    private int hour;
    private int minute;
    private int status;
    /**
     * weeks is an opaque string, and its format is neither parsed nor checked here.
     */
    private String weeks;

    public int getHabitId() {
        return habitId;
    }

    public void setHabitId(int habitId) {
        this.habitId = habitId;
    }

    public int getClockId() {
        return clockId;
    }

    public void setClockId(int clockId) {
        this.clockId = clockId;
    }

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

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/habit/habit!updateUserHabitAlarmClock.action";
    }
}
