/*
 * Handles the mood-list server reply for the BBS home screen. It hides loading first and drops a
 * null reply. Success posts a MoodListUpdater; a failure shows a toast only when the message is
 * non-empty.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;

class MoodListCallback implements AckCallback {
	final HealthBBSHomeActivity activity;

	MoodListCallback(HealthBBSHomeActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleMoodList((GetMoodListAck) ackMsg);
	}

	public void handleMoodList(GetMoodListAck ack) {
		activity.hideLoading();
		if (null == ack)
			return;

		if (1 == ack.getRecode()) {
			AppContext.getAppContext().getMainHandler()
					.post(new MoodListUpdater(this, ack));
		} else if (!StringUtils.isEmpty(ack.getMsg())) {
			// This toast goes through AppContext.getInstance(), while the handler above comes from
			// AppContext.getAppContext().
			AppContext.getInstance().showToast(ack.getMsg());
		}
	}
}
