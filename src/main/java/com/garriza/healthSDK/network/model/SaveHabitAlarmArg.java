package com.garriza.healthSDK.network.model;

/**
 * Sets one alarm of a habit. The path can be replaced by the caller; it has no public getter so
 * that getPostParam does not send it as a form param.
 */
public class SaveHabitAlarmArg extends ArgMsg {

    private int habitId;
    private int hour;
    private int minute;
    private int status;
    private String weeks;
    private String relativePath = "/CloudHealth/req/mobile/common/habit/habit!setUpHabit.action";

    public int getHabitId() {
        return habitId;
    }

    public void setHabitId(int habitId) {
        this.habitId = habitId;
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

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    @Override
    public String relativePath() {
        return relativePath;
    }
}
