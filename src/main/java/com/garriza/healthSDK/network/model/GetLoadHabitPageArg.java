/*
 * Request argument with no fields whose relativePath returns the constant habit-page path.
 */
package com.garriza.healthSDK.network.model;

public class GetLoadHabitPageArg extends ArgMsg{

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/habit/habit!loadHabitPage.action";
	}

}
