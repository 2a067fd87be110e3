/*
 * Stand-in for the vendor wristband SDK's per-minute sport record (com.ble.ble_fastcode.model.LocalSport),
 * not served on Maven Central. The stand-in band sends no minute records, so none is made.
 */
package com.ble.ble_fastcode.model;

public class LocalSport {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int steps;
    private float distance;
    private float calorie;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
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
