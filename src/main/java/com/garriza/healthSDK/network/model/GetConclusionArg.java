/*
 * Request argument for the health-test conclusion action, carrying a healthThemeType and a score
 * as ints that read 0 when never set.
 */
package com.garriza.healthSDK.network.model;

public class GetConclusionArg extends ArgMsg {
	
	private int healthThemeType;          //答题主题type
	private int score;                        //答题得分


	public int getHealthThemeType() {
		return healthThemeType;
	}
	
	public int getScore() {
		return score;
	}
	
	@Override
	public String relativePath() {
		return "/CloudHealth/mobile/common/test/health-test!getConclusion.action";
	}

	public void setHealthThemeType(int healthThemeType) {
		this.healthThemeType = healthThemeType;
	}
	
	public void setScore(int score) {
		this.score= score;
	}

}
