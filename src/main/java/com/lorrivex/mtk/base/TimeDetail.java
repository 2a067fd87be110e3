/*
 * Holds broken-down date and time fields plus a zone offset, and converts them to epoch
 * milliseconds with a Calendar set to a fixed-offset zone.
 */
package com.lorrivex.mtk.base;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class TimeDetail
{
    public TimeDetail() {

        TimeZone tz = TimeZone.getDefault();

        // The offset is stored in seconds with its sign flipped, so zones east of UTC are
        // negative, as in TimeDetailZone; the raw offset leaves out daylight saving.
        timezone_ = new TimeDetailZone(-tz.getRawOffset() / 1000);
    }

    public void setTimeZone(char sign, int high, int low) {
        timezone_ = new TimeDetailZone(sign, high, low);
    }

    public long toMilliseconds() {

        // Negating back gives SimpleTimeZone its raw offset in milliseconds, so a stored -5400
        // becomes 5400000, which is UTC+01:30.
        Calendar calendar = Calendar.getInstance(new SimpleTimeZone(-timezone_.offset_ * 1000, ""));

        calendar.set(year_, month_, dayOfMonth_, hours_, minutes_, seconds_);
        calendar.set(Calendar.MILLISECOND, milliseconds_);

        return calendar.getTimeInMillis();
    }

    public int dayOfMonth_;
    public int hours_;
    public int minutes_;
    public int milliseconds_;
    public int month_;
    public int seconds_;
    public TimeDetailZone timezone_;
    public int year_;
}
