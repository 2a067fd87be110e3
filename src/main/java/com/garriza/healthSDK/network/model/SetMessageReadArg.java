/*
 * Request holding one message-type code, stored unchecked by its setter. relativePath returns the
 * user-message mark-as-read action path.
 */
package com.garriza.healthSDK.network.model;

public class SetMessageReadArg extends ArgMsg {
	
	/**
	 * 消息类型 1[赞]2[评论]3[关注]4[系统消息]
	 */
	private int messageType;
	
	
	public int getMessageType() {
		return messageType;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/user/user-message!updateMessageToReaded.action";
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

}
