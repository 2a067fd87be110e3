package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class SudouAck extends AutoJsonAck {
    /** The puzzle: 81 digits row by row, 0 for an empty square. */
    public String data;
}
