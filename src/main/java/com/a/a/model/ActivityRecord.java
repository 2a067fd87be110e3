/*
 * Turns one binary record into a step count, temperature and humidity with a calendar date. Fields
 * are decoded little-endian through ByteReader, and clock strings are stamped through
 * WristbandTime. fromBytes is the main entry; a second, package-private constructor rebuilds
 * records from a Parcel for the creator in CREATOR.
 */
package com.a.a.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.a.a.util.ByteReader;
import com.a.a.util.WristbandTime;

import java.util.Arrays;

public class ActivityRecord{

    public static final Parcelable.Creator<ActivityRecord> CREATOR = new DeviceStatusCreator();

    private int type;
    private int year;
    private int month;
    private int day;
    private int stepCount;
    private float temperature;
    private float humidity;
    private int status = 0;
    private int mode=0;
    private String label = "";
    private String timeString;
    private long timestamp;
    
    
    /**
     * Starts from the current clock: timeString is year-month text and timestamp is Unix seconds;
     * fromBytes later replaces timeString.
     */
    public ActivityRecord() {
        stepCount = 0;
        temperature = 0.0f;
        humidity = 0.0f;
        timeString = new WristbandTime().formatYearMonth();
        timestamp = new WristbandTime().getUnixTime();
    }
    
    /**
     * Reads seven fields in this exact order, so whatever writes the Parcel must match it; type,
     * year, month and day stay 0 and timeString stays null.
     */
    ActivityRecord(Parcel in) {
        stepCount = in.readInt();
        temperature = in.readFloat();
        humidity = in.readFloat();
        timestamp = in.readLong();
        status = in.readInt();
        mode = in.readInt();
        label = in.readString();

    }

    /**
     * Layout: byte 4 type, 5 day, 6 month, 7 year past 2000, 8-11 steps, 12-15 and 16-19 tenths. A
     * null array, or one shorter than 16 bytes, makes copyOfRange throw, and the method returns
     * null; missing bytes at 16-19 read as zero.
     */
    public static ActivityRecord fromBytes(byte[] bytes) {

        ActivityRecord record = new ActivityRecord();
        try {
            record.setType(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 4, 5)));

            //avoid  set DateIsOverFlow
            if (ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 7, 8))>35 && ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 7, 8))!=255) {
                // Year bytes 36 to 254 are replaced by the current year, while 255 passes through
                // so the all-0xFF check can see it; byte 24 becomes 2024.
                record.setYear(new WristbandTime().getYear());
            }else {
                record.setYear(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 7, 8))+2000);
            }
            record.setMonth(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 6, 7))+1);
            record.setDay(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 5, 6))+1);
            // Raw 0xFF in all three date bytes marks an empty entry: the offsets turned them into
            // 2255, 256 and 256, so each is reset to a flat 255.
            if((record.getYear()-2000)==255 && (record.getMonth()-1)==255 &&(record.getDay()-1)==255){
                record.setYear(255);
                record.setMonth(255);
                record.setDay(255);

            }
            //--------------------------------step ------------temperature---------------humidity----------------------------
            record.setStepCount(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 8, 12)));
            // Four-byte values in tenths: raw 253 gives about 25.3.
            record.setTemperature(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 12, 16))*0.1f);
            record.setHumidity(ByteReader.bytesToInt(Arrays.copyOfRange(bytes, 16, 20))*0.1f);
            // Overwrites the constructor's year-month text with today's full date from the clock,
            // not the date decoded from the packet.
            record.timeString= new WristbandTime().formatDate();
        } catch (Exception e) {
            e.printStackTrace();
            record=null;
        }

        return record;
    }

    public int getYear() {
        return year;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMonth() {
        return month;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public float getHumidity() {
        return humidity;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

}
