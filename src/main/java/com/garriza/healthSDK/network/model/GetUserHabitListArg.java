/*
 * Requests a user's habit list for one day, given as an int; nothing here checks its range.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class GetUserHabitListArg extends ArgMsg {

    private int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/habit/habit!getUserHabitList.action";
    }
}
