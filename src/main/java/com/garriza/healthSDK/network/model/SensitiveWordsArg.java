/*
 * Request with no fields; relativePath returns the sensitive-words fetch action path.
 */
package com.garriza.healthSDK.network.model;

public class SensitiveWordsArg extends ArgMsg {

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/weibo/sensitive!getAllSensitiveWords.action";
	}

}
