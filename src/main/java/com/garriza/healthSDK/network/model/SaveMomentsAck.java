/*
 * AutoJsonAck subclass carrying a public HiiBeanInfo data field plus accessors.
 */
package com.garriza.healthSDK.network.model;

public class SaveMomentsAck extends AutoJsonAck {
	public HiiBeanInfo data;

	public HiiBeanInfo getData() {
		return data;
	}

	public void setData(HiiBeanInfo data) {
		this.data = data;
	}
}
