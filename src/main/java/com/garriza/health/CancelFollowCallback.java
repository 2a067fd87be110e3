/*
 * Handles the server reply to an unfollow request for PersonalHomePageActivity. onMsg casts the
 * reply and passes it to handleCancelFollow. That method hides progress, on code 1 sets
 * followState to 0 and refreshes, and shows the server message as a toast in every case.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.CancelFollowAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 处理取消关注请求的返回，在{@link #handleCancelFollow(CancelFollowAck)} 方法中处理。
 */
class CancelFollowCallback implements AckCallback {

	final PersonalHomePageActivity activity;

	CancelFollowCallback(PersonalHomePageActivity activity) {
		this.activity = activity;
	}

/**
 * @param ack 返回的消息
 */
	public void handleCancelFollow(CancelFollowAck ack) {
		activity.hideProgress();
		// Any code other than 1 leaves followState as it was and only shows the message.
		if(ack.getRecode() == 1) {
			activity.followState = 0;
			activity.onListReady();
		}
		AppContext.getAppContext().showToast(ack.getMsg());
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleCancelFollow((CancelFollowAck)ackMsg);
	}
}
