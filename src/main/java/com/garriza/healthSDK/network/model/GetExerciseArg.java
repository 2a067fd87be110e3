/*
 * Request argument for loading sport data on a scheme page, keyed by schemeId and a day number,
 * the same fields as GetDiaryInfoArg.
 */
package com.garriza.healthSDK.network.model;

public class GetExerciseArg extends ArgMsg {
	
	private int day;                     //当前周期几天
	private int schemeId;               //方案id
	
	public int getDay() {
		return day;
	}
	
	public int getSchemeId() {
		return schemeId;
	}
	
	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/scheme/sub-scheme-sport!loadSportOnSchemePage.action";
	}

	public void setDay(int day) {
		this.day = day;
	}
	
	
	/**
	 * Copies the shemeId parameter into schemeId unchanged.
	 */
	public void setSchemeId(int shemeId) {
		this.schemeId= shemeId;
	}
}
