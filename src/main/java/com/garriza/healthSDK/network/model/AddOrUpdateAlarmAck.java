/*
 * Reply to the habit alarm setup request, carrying a HiiBeanInfo in data beside the inherited
 * recode and msg.
 */
package com.garriza.healthSDK.network.model;

public class AddOrUpdateAlarmAck extends AutoJsonAck {

    public HiiBeanInfo data;

}
