/*
 * Request with no fields; relativePath returns the scheme-list load action path.
 */
package com.garriza.healthSDK.network.model;

public class SeniorPlanListInfoArg extends ArgMsg {

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/scheme/scheme!loadSchemeList.action";
	}

}
