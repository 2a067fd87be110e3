package com.garriza.healthSDK.network.model;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class ActivityAck extends AutoJsonAck {

}
