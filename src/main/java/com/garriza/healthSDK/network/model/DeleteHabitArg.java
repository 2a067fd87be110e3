/*
 * Request that deletes a habit, posting habitId through getHabitId, as 0 if never set.
 */
package com.garriza.healthSDK.network.model;

public class DeleteHabitArg extends ArgMsg {
    /** habit Id */
    private int habitId;

    public int getHabitId() {
        return habitId;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/habit/habit!deleteHabit.action";
    }

    public void setHabitId(int habitId) {
        this.habitId = habitId;
    }
}
