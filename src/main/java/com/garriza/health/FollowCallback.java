/*
 * Handles the server reply to a follow request for PersonalHomePageActivity. On code 1 it sets
 * followState to 1 and refreshes. It always hides progress first and shows the server message as a
 * toast last.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.FollowAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 处理关注请求的返回，在{@link #handleFollow(FollowAck)} 方法中处理。
 */
class FollowCallback implements AckCallback {

	final PersonalHomePageActivity activity;

	FollowCallback(PersonalHomePageActivity activity) {
		this.activity = activity;
	}

/**
 * @param ack 返回的关注信息
 */
	public void handleFollow(FollowAck ack) {
		activity.hideProgress();
		// Any code other than 1 leaves followState unchanged.
		if(ack.getRecode() == 1) {
			activity.followState = 1;
			activity.onListReady();
		}
		AppContext.getAppContext().showToast(ack.getMsg());
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleFollow((FollowAck)ackMsg);
	}
}
