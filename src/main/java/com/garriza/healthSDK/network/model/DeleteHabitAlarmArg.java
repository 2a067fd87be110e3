/*
 * Request that deletes one habit alarm clock, posting clockId through its getter.
 */
package com.garriza.healthSDK.network.model;

public class DeleteHabitAlarmArg extends ArgMsg {

    /**
     * An int, so it is always posted, as 0 when never set.
     */
    private int clockId;

    /**
     * getter
     * 
     * @return clockId
     */
    public int getClockId() {
        return clockId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.garriza.healthSDK.network.model.ArgMsg#relativePath()
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/habit/habit!delUserHabitAlarmClock.action";
    }

    public void setClockId(int clockId) {
        this.clockId = clockId;
    }
}
