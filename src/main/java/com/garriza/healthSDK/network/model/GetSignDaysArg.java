/*
 * Request arguments carrying one habit id for the getSignDays action path; the id stays 0 unless
 * set.
 */
package com.garriza.healthSDK.network.model;

public class GetSignDaysArg extends ArgMsg {

    /**
     * habitId : 2
     */

    private int habitId;

    public int getHabitId() {
        return habitId;
    }

    public void setHabitId(int habitId) {
        this.habitId = habitId;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/habit/sign!getSignDays.action";
    }
}
