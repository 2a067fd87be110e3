/*
 * Request argument with an empty explicit constructor, no fields, and a constant habit-list
 * relativePath.
 */
package com.garriza.healthSDK.network.model;

public class GetLoadHabitListArg extends ArgMsg {
	public GetLoadHabitListArg() {
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/habit/habit!loadHabitList.action";
	}
}
