/*
 * Request argument carrying one habit id for the habit unsign path.
 */
package com.garriza.healthSDK.network.model;

public class UnSignHabitArg extends ArgMsg {
	
	/**
	 * Reads as 0 until setHabitId is called.
	 */
	private int habitId;

	public int getHabitId() {
		return habitId;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/habit/sign!unSignHabit.action";
	}

	public void setHabitId(int habitId) {
		this.habitId = habitId;
	}

	
}
