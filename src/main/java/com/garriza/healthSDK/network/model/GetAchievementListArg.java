/*
 * Request argument for the achievements home page that carries one userId, 0 when never set, and
 * names its action path.
 */
package com.garriza.healthSDK.network.model;

public class GetAchievementListArg extends ArgMsg{

	private int userId;
	
	public int getUserId() {
		return userId;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/medal/medal!achievementsHomePage.action";
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}


}
