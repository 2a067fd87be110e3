/*
 * Reply whose fromJson returns false for any input and sets no fields.
 */
package com.garriza.healthSDK.network.model;

/**
 * 用户行为回执
 * 
 */
public class UserBehaviourReportAck extends AckMsg {

	@Override
	public boolean fromJson(String result) {
		return false;
	}

}
