/*
 * Handles the subscription reply for NewFillUserinfoActivity. It hides loading, toasts the message
 * if the code is not 1, and opens the main page in either case.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetSubscriptionModelAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 处理订阅模块请求的返回：失败时提示消息，之后都进入主页面
 */
class SubscriptionModelCallback implements AckCallback {

	final NewFillUserinfoActivity activity;

	SubscriptionModelCallback(NewFillUserinfoActivity activity) {
		this.activity = activity;
	}

	public void handleSubscriptionModel(GetSubscriptionModelAck ack) {
		activity.hideLoading();
		if(ack.getRecode() != 1) {
			AppContext.getAppContext().showToast(ack.getMsg());
		}
		// Runs on failure too, so a failed subscription still leaves this screen.
		activity.goToMain();
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleSubscriptionModel((GetSubscriptionModelAck)ackMsg);
	}
}
