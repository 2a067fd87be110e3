/*
 * Handles the dietary-info server reply for a DietaryBaseActivity. It hides the loading indicator,
 * then ignores a null reply. On a success code it posts a DietaryInfoUpdater carrying the reply to
 * the app's main handler; any other code shows the server message as a toast.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetDietaryInfoAck;
import com.garriza.healthSDK.service.AckCallback;

class DietaryInfoListener implements AckCallback {
	final DietaryBaseActivity activity;

	DietaryInfoListener(DietaryBaseActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleDietaryInfo((GetDietaryInfoAck) ackMsg);
	}

	public void handleDietaryInfo(GetDietaryInfoAck ack) {
		// Called before the null check, so the indicator goes away even when no reply arrives.
		activity.dismissLoading();
		if (null == ack)
			return;

		// A recode of 1 is the only success value; any other value, including 0, shows the
		// message.
		if (1 == ack.getRecode()) {
			BaseApp.getInstance().getMainHandler()
					.post(new DietaryInfoUpdater(this, ack));
		} else {
			BaseApp.getInstance().showToast(ack.getMsg());
		}
	}
}
