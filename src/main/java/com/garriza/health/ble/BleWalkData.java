/*
 * Serializable snapshot of one step reading: device id, owner phone, steps, distance, calories and
 * a collection date string. BleHelper serializes it into shared preferences as the cached
 * real-time total and the last uploaded total. It compares two snapshots by date, phone, device id
 * and steps.
 */
package com.garriza.health.ble;

import java.io.Serializable;

public class BleWalkData implements Serializable {

	/**
	 * Fixed so that cached preference snapshots stay readable; changing it makes previously stored
	 * snapshots fail to deserialize.
	 */
	private static final long serialVersionUID = 4280114505723989865L;
	private String deviceId;
	private String userPhone;
	private int steps;
	private float distance;
	private float calorie;
	/**
	 * Date string, compared against today's DateUtils.formatDate value.
	 */
	private String collData;
	public BleWalkData(String deviceId, String userPhone, int steps,
			float distance, float calorie, String collData) {
		super();
		this.deviceId = deviceId;
		this.userPhone = userPhone;
		this.steps = steps;
		this.distance = distance;
		this.calorie = calorie;
		this.collData = collData;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public int getSteps() {
		return steps;
	}
	public void setSteps(int steps) {
		this.steps = steps;
	}
	public float getDistance() {
		return distance;
	}
	public void setDistance(float distance) {
		this.distance = distance;
	}
	public float getCalorie() {
		return calorie;
	}
	public void setCalorie(float calorie) {
		this.calorie = calorie;
	}
	public String getCollData() {
		return collData;
	}
	public void setCollData(String collData) {
		this.collData = collData;
	}
	@Override
	public String toString() {
		return "BleWalkData [deviceId=" + deviceId + ", userPhone=" + userPhone
				+ ", steps=" + steps + ", distance=" + distance + ", calorie="
				+ calorie + ", collData=" + collData + "]";
	}
	
}
