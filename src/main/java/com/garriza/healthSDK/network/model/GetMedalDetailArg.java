/*
 * Request argument carrying a user id and a medal code, both ints that stay 0 until their setters
 * run; relativePath returns the constant medal lookup path.
 */
package com.garriza.healthSDK.network.model;

public class GetMedalDetailArg extends ArgMsg{

	private int userId;
	private int medalCode;

	public int getMedalCode() {
		return medalCode;
	}

	public int getUserId() {
		return userId;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/medal/medal!getUserMedalById.action";
	}

	public void setMedalCode(int medalCode) {
		this.medalCode = medalCode;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
