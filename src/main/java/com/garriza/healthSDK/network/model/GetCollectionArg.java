/*
 * Request argument with no fields that names the show-my-collection action path.
 */
package com.garriza.healthSDK.network.model;

public class GetCollectionArg extends ArgMsg {

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/collection/collection!showMyCollect.action";
	}

}
