/*
 * Request with three integer fields, a day, a scheme ID and a sub-scheme ID, that each setter
 * stores unchecked. It returns a fixed user-score action path from relativePath.
 */
package com.garriza.healthSDK.network.model;

public class SaveBonusArg extends ArgMsg {
	private int day;
	private int schemeId;
	private int subSchemeId;

	public int getDay() {
		return day;
	}

	public int getSchemeId() {
		return schemeId;
	}

	public int getSubSchemeId() {
		return subSchemeId;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/user/user-score!addSchemeScore.action";
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setSchemeId(int schemeId) {
		this.schemeId = schemeId;
	}

	public void setSubSchemeId(int subSchemeId) {
		this.subSchemeId = subSchemeId;
	}

}
