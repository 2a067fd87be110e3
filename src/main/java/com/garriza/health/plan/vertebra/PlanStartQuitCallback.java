/*
 * Handles the reply to starting or quitting a plan from VertebraHomeActivity. On success it
 * finishes the activity and broadcasts com.garriza.health.updatePlan; otherwise it toasts the
 * server message.
 */
package com.garriza.health.plan.vertebra;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.PlanStartOrQuitAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;

class PlanStartQuitCallback implements AckCallback {
	final VertebraHomeActivity activity;

	PlanStartQuitCallback(VertebraHomeActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onMsg(AckMsg ackMsg) {
		handlePlanStartQuit((PlanStartOrQuitAck) ackMsg);
	}

	public void handlePlanStartQuit(PlanStartOrQuitAck ack) {
		// A null reply changes nothing and shows no message.
		if (ack == null)
			return;
		if (1 == ack.getRecode()) {
			// finish only schedules the close, so the broadcast below is still sent from this
			// method.
			activity.finish();
			Intent intent = new Intent("com.garriza.health.updatePlan");
			BaseApp.getInstance().sendBroadcast(intent,
					AppConfig.broadcastReceiverName);
		} else {
			BaseApp.getInstance().showToast(ack.getMsg());
		}
	}

}
