/*
 * Holds one step-count summary for a device: a boxed id, the device string, a long time value and
 * four float totals for mileage, count, calorie and run duration. It is a plain mutable holder,
 * filled either by the seven-argument constructor or by the setters, and toString prints every
 * field for logging.
 */
package com.garriza.healthSDK.service.HeartRateBandEntitie;

public class Sumstep {
    /**
     * Boxed so it can stay null; the no-argument constructor leaves it null while every primitive
     * field starts at zero.
     */
    private Long           id;
    private String 		 device; // 设备地址
    private long 		 time;  //记录当前时间
    private float 		 mileage; //里程
    private float 		 count; //每日运动次数
    private float 		 calorie; //消耗的卡路里
    private float 		 runDuration;// 运动时间
    public Sumstep() { }

    public Sumstep(Long id) {
        this.id = id;
    }

    /**
     * Arguments are stored in the order given with no checks, so a swapped mileage and calorie
     * would go unnoticed.
     */
    public Sumstep(Long id, String device, long time, float mileage, float count, float calorie, float runDuration) {
        this.id = id;
        this.device = device;
        this.time = time;
        this.mileage = mileage;
        this.count = count;
        this.calorie = calorie;
        this.runDuration = runDuration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getMileage() {
        return mileage;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public float getRunDuration() {
        return runDuration;
    }

    public void setRunDuration(float runDuration) {
        this.runDuration = runDuration;
    }

    @Override
    public String toString() {
        return "Sumstep [id=" + id + ", device=" + device + ", time=" + time + ", mileage=" + mileage + ", count="
                + count + ", calorie=" + calorie + ", runDuration=" + runDuration + "]";
    }
}
