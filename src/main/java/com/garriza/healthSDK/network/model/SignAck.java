/*
 * AutoJsonAck subclass exposing a public HiiBeanInfo data field with no accessors.
 */
package com.garriza.healthSDK.network.model;

public class SignAck extends AutoJsonAck {
	public HiiBeanInfo data;
}
