/*
 * Request argument with no fields, aimed at the base-info retrieval path.
 */
package com.garriza.healthSDK.network.model;

public class UserInfoArg extends ArgMsg {

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/user/user-base-info!doGetBaseInfo.action";
	}

}
