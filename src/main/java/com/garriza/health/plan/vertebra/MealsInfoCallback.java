/*
 * Handles the meals-info server reply for VertebraHomeActivity. It hides loading and ignores a
 * null reply. When recode is 1 it posts a MealsInfoUpdater with the reply; otherwise it toasts the
 * server message.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMealsInfoAck;
import com.garriza.healthSDK.service.AckCallback;

class MealsInfoCallback implements AckCallback {
	final VertebraHomeActivity activity;

	MealsInfoCallback(VertebraHomeActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handleMealsInfo((GetMealsInfoAck) ackMsg);
	}

	public void handleMealsInfo(GetMealsInfoAck ack) {
		// Runs before the null check, so the indicator is hidden on every path.
		activity.dismissLoading();
		if (null == ack)
			return;

		if (1 == ack.getRecode()) {
			BaseApp.getInstance().getMainHandler()
					.post(new MealsInfoUpdater(this, ack));
		} else {
			BaseApp.getInstance().showToast(ack.getMsg());
		}

	}

}
