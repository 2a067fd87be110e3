/*
 * Handles the module detail reply for the sudoku page. Code 1 with data posts a
 * ShuDuSubscribeUpdater to show the subscriber count.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetModelHomePageDetailAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 处理数独模块详情页面的数据
 */
class ShuDuDetailCallback implements AckCallback {

	final ModuleShuDuActivity activity;

	ShuDuDetailCallback(ModuleShuDuActivity activity) {
		this.activity = activity;
	}

/**
 * @param ack 从服务器返回的结果消息
 */
	public void handleShuDuDetail(GetModelHomePageDetailAck ack) {
		// A null reply, any other code or missing data is ignored with no message, so the count
		// keeps its previous text.
		if(ack != null && ack.getRecode() == 1 && ack.getData() != null) {
			GetModelHomePageDetailAck.DtailData data = ack.getData();
			AppContext.getAppContext().getMainHandler().post(new ShuDuSubscribeUpdater(this, data));
			return;
		} else
		{
			return;
		}
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleShuDuDetail((GetModelHomePageDetailAck)ackMsg);
	}
}
