/*
 * Four float measures plus a source string and a long time; only time has a getter, the rest are
 * read back through toString.
 */
package com.garriza.healthSDK.service.model;

/**
 * A day's totals and its run (distance, duration) read from the heart-rate band.
 */
public class RunData {
	private float steps;
	private float calories;
	private float distance;
	/**
	 * Float, unlike the int fields of ActivityData, so fractional values are kept.
	 */
	private float duration;
	private String source;
	/**
	 * Primitive long, so it reads 0 until setTime is called.
	 */
	private long time;

	public void setSteps(float steps) {
		this.steps = steps;
	}

	public void setCalories(float calories) {
		this.calories = calories;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "RunData [steps=" + steps + ", calories=" + calories + ", distance=" + distance + ", duration=" + duration + ", source=" + source + ", time=" + time + "]";
	}
}
