/*
 * Carries a finished plan session's heart-rate minimum, maximum and average, its total and valid
 * seconds, and the plan id. relativePath names the report endpoint these go to.
 */
package com.garriza.healthSDK.network.model;

public class MediFinishReportArg extends ArgMsg {
    //    心率最小值
    private int minHeartRate;
    //        心率最大值
    private int maxHeartRate;
    //       心率平均值
    private int avgHeartRate;
    //        总时间
    private int planSecond;
    //      有效时间
    private int planValidSecond;
    /**
     * Like every int field here, reads 0 until its setter is called.
     */
    private int planId;

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public int getPlanId() {
        return planId;
    }

    public int getPlanSecond() {
        return planSecond;
    }

    public int getPlanValidSecond() {
        return planValidSecond;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/plan/plan!reportPlan.action";
    }

    /**
     * Setters store any int unchanged. Nothing here relates the three heart-rate values or the two
     * durations to each other.
     */
    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanSecond(int planSecond) {
        this.planSecond = planSecond;
    }

    public void setPlanValidSecond(int planValidSecond) {
        this.planValidSecond = planValidSecond;
    }
}
