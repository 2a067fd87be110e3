/*
 * Reply to the habit change check, holding isUpdate as an int and lastUpdateTime as a long, both
 * set through the setters below.
 */
package com.garriza.healthSDK.network.model;

public class CheckHabitChangedAck extends AutoJsonAck {
    private int isUpdate;

    private long lastUpdateTime;

    /**
     * getter
     * 
     * @return isUpdate
     */
    public int getIsUpdate() {
        return isUpdate;
    }

    /**
     * getter
     * 
     * @return lastUpdateTime
     */
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
