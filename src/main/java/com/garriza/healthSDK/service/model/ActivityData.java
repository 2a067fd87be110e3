/*
 * Plain holder of four int activity counts with setters only; toString is the class's single
 * reader of the values.
 */
package com.garriza.healthSDK.service.model;

/**
 * One activity frame (type, steps, calories, distance) read from the heart-rate band.
 */
public class ActivityData {
	private int type;
	private int steps;
	private int calories;
	private int distance;

	public void setType(int type) {
		this.type = type;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	@Override
	public String toString() {
		// For type 1, steps 100, calories 5 and distance 70 this yields ActivityData [type=1,
		// steps=100, calories=5, distance=70].
		return "ActivityData [type=" + type + ", steps=" + steps + ", calories=" + calories + ", distance=" + distance + "]";
	}
}
