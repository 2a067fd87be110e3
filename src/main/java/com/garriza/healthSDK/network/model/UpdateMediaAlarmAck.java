/*
 * Reply type adding no fields beyond those AutoJsonAck provides.
 */
package com.garriza.healthSDK.network.model;

public class UpdateMediaAlarmAck extends AutoJsonAck {

}
