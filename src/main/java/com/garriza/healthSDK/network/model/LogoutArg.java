/*
 * Declares no fields; only overrides relativePath with the logout endpoint.
 */
package com.garriza.healthSDK.network.model;

public class LogoutArg extends ArgMsg {

	@Override
	public String relativePath() {
		return "/CloudHealth/mobile/common/user/login!logout.action";
	}

}
