/*
 * Stand-in for the vendor wristband SDK's daily sport record (com.ble.ble_fastcode.model.DailySport),
 * not served on Maven Central. Year 255 marks the band's real-time record, as BleHelper reads it.
 */
package com.ble.ble_fastcode.model;

public class DailySport {
    private final int year;
    private final int month;
    private final int day;
    private final int steps;
    private final float distance;
    private final float calorie;

    public DailySport(int year, int month, int day, int steps, float distance, float calorie) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.steps = steps;
        this.distance = distance;
        this.calorie = calorie;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public float getCalorie() {
        return calorie;
    }
}
