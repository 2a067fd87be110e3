/*
 * Request holding one channel ID string, whose relativePath returns the user-base-info action path
 * for saving it. The setter stores the string as given, including null.
 */
package com.garriza.healthSDK.network.model;

/**
 * 保存Baidu推送channelId
 * 
 */
public class SaveChannelIdArg extends ArgMsg {
	// 百度通道ID
	private String bdChannelId;

	public String getBdChannelId() {
		return bdChannelId;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/user/user-base-info!doSaveBdChannelID.action";
	}

	public void setBdChannelId(String bdChannelId) {
		this.bdChannelId = bdChannelId;
	}

}
