/*
 * Request carrying no fields, whose relativePath returns the medal action path that clears unread
 * medals.
 */
package com.garriza.healthSDK.network.model;

public class SetMedalsReadedArg extends ArgMsg {

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/medal/medal!clearUnreadMedalsByUserId.action";
	}

}
