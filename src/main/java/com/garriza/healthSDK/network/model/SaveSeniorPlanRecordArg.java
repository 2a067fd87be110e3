/*
 * Request holding a single sub-scheme ID, stored unchecked. relativePath returns the scheme-sign
 * action path.
 */
package com.garriza.healthSDK.network.model;

public class SaveSeniorPlanRecordArg extends ArgMsg {
	private int subSchemeId;

	public int getSubSchemeId() {
		return subSchemeId;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/scheme/scheme-sign!signScheme.action";
	}

	public void setSubSchemeId(int subSchemeId) {
		this.subSchemeId = subSchemeId;
	}

}
