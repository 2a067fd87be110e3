/*
 * Reply base whose fromJson reads nothing and returns false for any input; recode and msg
 * accessors come from AckMsg.
 */
package com.garriza.healthSDK.network.model;

public class AutoJsonAck extends AckMsg {
    @Override
    public boolean fromJson(String json) {
        return false;
    }
}
