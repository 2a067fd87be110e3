/*
 * Handles the home-top reply for VertebraHomeActivity. It stores the reply's data on the activity
 * and, on success, posts a VertebraHomeTopUpdater to refresh the header views.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetVertebraHomeTopAck;
import com.garriza.healthSDK.service.AckCallback;

class VertebraHomeTopCallback implements AckCallback {
	final VertebraHomeActivity activity;

	VertebraHomeTopCallback(VertebraHomeActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleHomeTop((GetVertebraHomeTopAck) ackMsg);
	}

	public void handleHomeTop(GetVertebraHomeTopAck ack) {
		if (null == ack) {
			activity.dismissLoading();
			return;
		}
		// Assigned before the recode check, so a failed reply also replaces homeTop with whatever
		// data it carries.
		activity.homeTop = ack.data;
		if (1 == ack.getRecode()) {
			// On success nothing here dismisses loading; only the null and failure paths call
			// dismissLoading.
			BaseApp.getInstance().getMainHandler()
					.post(new VertebraHomeTopUpdater(this, ack));
		} else {
			activity.dismissLoading();
			BaseApp.getInstance().showToast(ack.getMsg());
		}

	}

}
