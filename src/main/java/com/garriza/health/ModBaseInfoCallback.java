/*
 * Receives the reply to a base-info update from NewFillUserinfoActivity. It hides the loading view
 * and posts a ModBaseInfoResultRunnable to act on the result.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.ModBaseInfoAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 处理修改基本信息请求的返回数据
 */
class ModBaseInfoCallback implements AckCallback {

	final NewFillUserinfoActivity activity;

	ModBaseInfoCallback(NewFillUserinfoActivity activity) {
		this.activity = activity;
	}

	public void handleModBaseInfo(ModBaseInfoAck ack) {
		// hideLoading is called here and again inside the posted runnable.
		activity.hideLoading();
		AppContext.getAppContext().getMainHandler().post(new ModBaseInfoResultRunnable(this, ack));
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleModBaseInfo((ModBaseInfoAck)ackMsg);
	}
}
