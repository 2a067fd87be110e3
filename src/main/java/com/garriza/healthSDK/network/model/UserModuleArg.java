/*
 * Request argument with no fields, aimed at the user timeline models path.
 */
package com.garriza.healthSDK.network.model;

public class UserModuleArg extends ArgMsg {
	
	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/req/common/user/user-timeline!getUserModels.action";
	}

}
