package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.FollowAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 处理关注请求的返回，在{@link #handleFollow(FollowAck)} 方法中处理。
 */
class FollowCallback implements AckCallback {

	final PersonalHomePageActivity activity;

	FollowCallback(PersonalHomePageActivity activity1) {
		activity = activity1;
	}

/**
 * @param followack 返回的关注信息
 */
	public void handleFollow(FollowAck followack) {
		activity.hideProgress();
		// Only success sets followState to 1 and refreshes. The server message is shown either
		// way, and the ack must be non-null.
		if(followack.getRecode() == 1) {
			activity.followState = 1;
			activity.onListReady();
		}
		AppContext.getAppContext().showToast(followack.getMsg());
	}

	@Override
	public void onMsg(AckMsg ackmsg) {
		handleFollow((FollowAck)ackmsg);
	}
}
