/*
 * AutoJsonAck subclass with a public HiiBeanInfo data field and no accessors.
 */
package com.garriza.healthSDK.network.model;

public class SignHabitAck extends AutoJsonAck{

	public HiiBeanInfo data;
}
