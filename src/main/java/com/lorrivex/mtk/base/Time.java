/*
 * Holds a point in time as milliseconds since the Unix epoch. It is built from raw counts, from
 * the current clock, or from a compact timestamp string that TimeDetail turns into milliseconds
 * through a Calendar. toString formats it in the JVM default zone with an offset.
 */
package com.lorrivex.mtk.base;

import java.text.SimpleDateFormat;

public class Time
{
    public long toMilliseconds() {
        return millisecondsSinceEpoch_;
    }

    @Override
    public String toString() {
        return new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSSZZZZZ").format(millisecondsSinceEpoch_);
    }

    public static Time epoch() {
        return Time.milliseconds(0);
    }

    public static Time from(long millisecondsSinceEpoch) {
        return new Time(millisecondsSinceEpoch);
    }

    /**
     * Reads year, month, day, hours, minutes and seconds in that order as fixed-width digit
     * groups, then optional milliseconds and a signed hour-minute offset; with no offset, the
     * default zone's raw offset applies.
     */
    public static Time from(String timeStr) {

        CharInStream csr = new CharInStream(timeStr);

        TimeDetail detail = new TimeDetail();

        detail.year_ = csr.readDigits(4);
        detail.month_ = csr.readDigits(2);
        detail.dayOfMonth_ = csr.readDigits(2);
        detail.hours_ = csr.readDigits(2);
        detail.minutes_ = csr.readDigits(2);
        detail.seconds_ = csr.readDigits(2);

        if ((!csr.eof()) && (csr.peek() == '.'))
            detail.milliseconds_ = csr.readDigits(3);

        if ((!csr.eof()) && ((csr.peek() == '+') || (csr.peek() == '-')))
            detail.setTimeZone((char)csr.get(), csr.readDigits(2), csr.readDigits(2));

        // Calendar months are zero-based, so a parsed 1 becomes 0, and a year below 100 is read as
        // 2000 plus that value.
        --detail.month_;
        if (detail.year_ < 100)
            detail.year_ += 2000;

        return new Time(detail.toMilliseconds());
    }

    public static Time milliseconds(long ms) {
        return Time.from(ms);
    }

    public static Time now() {
        return Time.milliseconds(System.currentTimeMillis());
    }

    public static Time seconds(long sec) {
        return Time.milliseconds(1000 * sec);
    }

    public Time() {
        this(0);
    }

    private Time(long millisecondsSinceEpoch) {
        millisecondsSinceEpoch_ = millisecondsSinceEpoch;
    }

    private long millisecondsSinceEpoch_;
}
