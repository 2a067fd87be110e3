/*
 * Receives the reply to saving a push client id. It only writes the id and the result code to the
 * warning log, and nothing is shown or retried.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveChannelIdAck;
import com.garriza.healthSDK.service.AckCallback;
import com.lorrivex.mtk.log.Logger;

/**
 * 处理保存推送clientid请求的返回
 */
class SaveChannelIdCallback implements AckCallback {

	final MyPushReceiver receiver;
	/**
	 * The id that was sent, kept so the log line can name it.
	 */
	final String clientId;

	SaveChannelIdCallback(MyPushReceiver receiver, String clientId) {
		this.receiver = receiver;
		this.clientId = clientId;
	}

/**
 *  处理返回的数据；只在日志中记录服务器返回的结果
 * @param ack 服务器返回的消息
 */
	public void handleSaveChannelId(SaveChannelIdAck ack) {
		// Unlike the other callbacks, the reply is read here without a null check.
		Logger.beginWarn().p("save clientid = ").p(clientId).p("  result:").p(Integer.valueOf(ack.getRecode())).end();
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleSaveChannelId((SaveChannelIdAck)ackMsg);
	}
}
