/*
 * Request argument for the delete-user-sign action that carries the habitId of the record to
 * delete.
 */
package com.garriza.healthSDK.network.model;

/**
 * 删除习惯历史ArgMsg
 * 
 */

public class GetDeleteHabitHistoryArg extends ArgMsg {

	private int habitId; // 习惯ID

	public int getHabitId() {
		return habitId;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/habit/sign!deleteUserSign.action";
	}

	public void setHabitId(int habitId) {
		this.habitId = habitId;
	}

}
