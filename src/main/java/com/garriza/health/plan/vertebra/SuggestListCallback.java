/*
 * Handles the suggest-list reply for SmartActivity. It hides loading and drops a null reply. On
 * success it stores the data on the activity and posts a SuggestListUpdater; on failure it toasts
 * only a non-empty message.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetSuggestListAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;

class SuggestListCallback implements AckCallback {
	final SmartActivity activity;

	SuggestListCallback(SmartActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleSuggestList((GetSuggestListAck) ackMsg);
	}

	public void handleSuggestList(GetSuggestListAck ack) {
		activity.dismissLoading();
		if (null == ack)
			return;
		if (1 == ack.getRecode()) {
			// The list is stored here, before the post, because SuggestListUpdater takes no data
			// and reads activity.suggests itself.
			activity.suggests = ack.getData();
			BaseApp.getInstance().getMainHandler()
					.post(new SuggestListUpdater(this));
		} else if (!StringUtils.isEmpty(ack.getMsg())) {
			AppContext.getAppContext().showToast(ack.getMsg());
		}
	}
}
