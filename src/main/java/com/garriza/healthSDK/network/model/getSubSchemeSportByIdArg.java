/*
 * Request argument carrying a sport id and a type for the sub-scheme sport lookup path. Both are
 * int and read as 0 until set.
 */
package com.garriza.healthSDK.network.model;

public class getSubSchemeSportByIdArg extends ArgMsg {

	private int sportId;

	private int type;

	public int getSportId() {
		return sportId;
	}

	public int getType() {
		return type;
	}

	@Override
	public String relativePath() {

		return "/CloudHealth/req/mobile/common/scheme/sub-scheme-sport!getSubSchemeSportById.action";
	}

	public void setSportId(int sportId) {
		this.sportId = sportId;
	}

	public void setType(int type) {
		this.type = type;
	}

}
