package com.garriza.health.mediaplayer;

import java.io.Serializable;

/**
 * What one workout gave: the plan, the seconds trained, the seconds in the heart-rate zone, the
 * plan's planned seconds, and the heart rates seen (0 when no band measured them).
 */
public class MediaFinishInfo implements Serializable {

    private int planId;
    private int planSecond;
    private int planValidSecond;
    private int totalSecond;
    private int maxHeartRate;
    private int minHeartRate;
    private int avgHeartRate;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getPlanSecond() {
        return planSecond;
    }

    public void setPlanSecond(int planSecond) {
        this.planSecond = planSecond;
    }

    public int getPlanValidSecond() {
        return planValidSecond;
    }

    public int getTotalSecond() {
        return totalSecond;
    }

    public void setTotalSecond(int totalSecond) {
        this.totalSecond = totalSecond;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }
}
