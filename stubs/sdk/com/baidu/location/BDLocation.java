/*
 * Stand-in for the Baidu location SDK (see LocationClient): one fix with its address, city and
 * time ("yyyy-MM-dd HH:mm:ss", as the SDK gives it).
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String city;
    private final String time;

    BDLocation(double latitude, double longitude, String addrStr, String city, String time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.city = city;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getTime() {
        return time;
    }
}
