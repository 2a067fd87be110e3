/*
 * Stores one sample's user id, step count, float calories and distance, source, sync flag and
 * boxed time; only time has a getter.
 */
package com.garriza.healthSDK.service.model;

/**
 * Steps, calories and distance of one quarter-hour read from the heart-rate band.
 */
public class StepData {
	private long userId;
	private int steps;
	private float calories;
	private float distance;
	private String source;
	/**
	 * Primitive boolean, so a new sample reads false until setSynced(true).
	 */
	private boolean synced;
	/**
	 * Boxed Long, unlike userId, so getTime returns null until a time is set.
	 */
	private Long time;

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public void setCalories(float calories) {
		this.calories = calories;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSynced(boolean synced) {
		this.synced = synced;
	}

	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "StepData [userId=" + userId + ", steps=" + steps + ", calories=" + calories + ", distance=" + distance + ", source=" + source + ", synced=" + synced + ", time=" + time + "]";
	}
}
