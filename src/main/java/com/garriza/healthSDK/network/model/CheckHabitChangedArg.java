/*
 * Request asking the habit endpoint about changes, posting lastUpdateTime through its getter as
 * decimal milliseconds.
 */
package com.garriza.healthSDK.network.model;

import java.util.Date;

public class CheckHabitChangedArg extends ArgMsg {

    /**
     * Defaults to the creation time in milliseconds since the epoch, so an unset value sends the
     * moment this object was built.
     */
    private long lastUpdateTime = new Date().getTime();

    /**
     * getter
     * 
     * @return lastUpdateTime
     */
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.garriza.healthSDK.network.model.ArgMsg#relativePath()
     */
    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/habit/habit-alteration!isUpdateHabitList.action";
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
