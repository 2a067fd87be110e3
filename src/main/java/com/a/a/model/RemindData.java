/*
 * Decodes a reminder packet into time, date, mode, calories, humidity and temperature fields,
 * reading little-endian values through ByteReader at fixed offsets. All of this happens in the
 * static fromBytes, which fills a fresh object through its setters and stamps it with the parse
 * time. The remaining members are accessors, with int and float overloads for humidity and
 * temperature.
 */
package com.a.a.model;

import android.content.Context;

import com.a.a.util.ByteReader;

import java.io.Serializable;
import java.util.Arrays;

public class RemindData implements Serializable{

    private int year;
    private int month;
    private int day;
    private String tag;
    private int hour;
    private int minute;
    private int second;
    private int mode;
    private float humidity;
    private int calories;
    private float temperature;
    private long timestamp;
    private int reserved1=0;
    private int reserved2=0;
    
   
    /**
     * Layout: byte 4 mode, 5 minute, 6 hour, 7 month, 8 day, 9 year past 2000, 10 second, 11-12
     * calories, 13-14 humidity and 15-16 temperature in tenths. Nothing is caught, so a null array
     * or one under 15 bytes throws out of here; missing bytes at 15-16 read as zero.
     */
    public static RemindData fromBytes(byte[] bytes, Context mcontext) {
    
        RemindData reminder = new RemindData();

        // Each of these defaults is overwritten below once parsing gets that far.
        reminder.setYear(255);
        reminder.setDay(255);
        reminder.setMonth(255);
        reminder.setCalories(0);
        reminder.setTemperature(0);
        reminder.setHumidity(0);

        reminder.setMode(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 4, 5)));

        //--------------------------------Hour：minute-----------------------------------

        reminder.setMinute(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 5, 6)));
        // 255 is already a multiple of 5, so an empty slot keeps its sentinel for the check below;
        // raw 37 becomes 35.
        reminder.setMinute((reminder.getMinute()-reminder.getMinute()%5));// round down to a multiple of 5
        reminder.setHour(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 6, 7)));

        //--------------------------------Date---------------------------------------------
        reminder.setMonth(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 7, 8))+1);
        reminder.setDay(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 8, 9))+1);
        reminder.setYear(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 9, 10))+2000);
        // If year, month, day, hour and minute all held raw 0xFF, no reminder is set, and each is
        // reset to a flat 255, undoing the +2000 and +1 offsets. Second and the later fields still
        // parse.
        if((reminder.getYear()-2000)==255 && (reminder.getDay()-1)==255 &&(reminder.getMonth()-1)==255 && reminder.getHour() == 255 &&reminder.getMinute() == 255){

            reminder.setYear(255);
            reminder.setDay(255);
            reminder.setMonth(255);
            reminder.setHour(255);
            reminder.setMinute(255);
        }

        // Milliseconds of the local clock at parse time, unlike ActivityRecord, which stores Unix
        // seconds.
        reminder.setTimestamp (System.currentTimeMillis());

        //--------------------------------秒 卡路里--------湿度-------温度----------------------------
        reminder.setSecond(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 10, 11)));
        // Two bytes, low first: 0x2C then 0x01 gives 300.
        reminder.setCalories(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 11, 13)));

        // Raw 250 in either pair gives about 25.0.
        reminder.setHumidity(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 13, 15))*0.1f);
        reminder.setTemperature(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 15, 17))*0.1f);
        reminder.setTag("B");
        return reminder;
    }
   
    public int getDay() {
        return day;
    }


    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }


    /**
     * An int argument, such as the literal 0 in fromBytes, picks this overload and widens to
     * float.
     */
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    public int getYear() {
        return year;
    }


    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }


    public int getMonth() {
        return month;
    }


    public void setCalories(int calories) {
        this.calories = calories;
    }


    public int getHour() {
        return hour;
    }


    public void setDay(int day) {
        this.day = day;
    }


    public int getMinute() {
        return minute;
    }


    public void setYear(int year) {
        this.year = year;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    public void setMonth(int month) {
        this.month = month;
    }


    public void setSecond(int second) {
        this.second = second;
    }


    public void setHour(int hour) {
        this.hour = hour;
    }


    public void setMinute(int minute) {
        this.minute = minute;
    }

}
