/*
 * Holds an exercise-finish summary, all as strings: points obtained this time, exercise and
 * effective durations, and maximum, minimum and average heart-rate figures. fromJson fills none of
 * these fields. Each one stays null until a setter assigns it.
 */
package com.garriza.healthSDK.network.model;

public class MediaFinishAck extends AckMsg {
    //获得的总积分
    private String thisTimeObtain;
    //    运动时间
    private String exerciseDuration;
    //    有效运动时间
    private String effectiveExerciseDuration;
    //  最大心肌强度
    private String maxHeartRate;
    //最小心肌强度
    private String minHeartRate;
    //    平均心率强度
    private String averageHeartRate;

    @Override
    public boolean fromJson(String body) {
        // Returns false for every body, valid JSON included, and leaves recode and msg untouched.
        return false;
    }

    public String getAverageHeartRate() {
        return averageHeartRate;
    }

    public String getEffectiveExerciseDuration() {
        return effectiveExerciseDuration;
    }

    public String getExerciseDuration() {
        return exerciseDuration;
    }

    public String getMaxHeartRate() {
        return maxHeartRate;
    }

    public String getMinHeartRate() {
        return minHeartRate;
    }

    public String getThisTimeObtain() {
        return thisTimeObtain;
    }

    public void setAverageHeartRate(String averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public void setEffectiveExerciseDuration(String effectiveExerciseDuration) {
        this.effectiveExerciseDuration = effectiveExerciseDuration;
    }

    public void setExerciseDuration(String exerciseDuration) {
        this.exerciseDuration = exerciseDuration;
    }

    public void setMaxHeartRate(String maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(String minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setThisTimeObtain(String thisTimeObtain) {
        this.thisTimeObtain = thisTimeObtain;
    }
}
