/*
 * Request holding one habit ID; relativePath returns the habit sign action path.
 */
package com.garriza.healthSDK.network.model;

public class SignHabitArg extends ArgMsg {

	private int habitId;

	public int getHabitId() {
		return habitId;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/habit/sign!signHabit.action";
	}

	public void setHabitId(int habitId) {
		this.habitId = habitId;
	}

}
