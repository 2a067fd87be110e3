/*
 * Request carrying no fields of its own, only a fixed endpoint path.
 */
package com.garriza.healthSDK.network.model;

public class GetPopupActivityArg extends ArgMsg {

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/activity/supernatant!showSupernatant.action";
	}


}
