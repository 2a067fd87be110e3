/*
 * Handles the start or quit reply from the stage screen, ignoring a null reply. On return code 1
 * it broadcasts an update-plan intent and closes the screen; otherwise it toasts a non-empty
 * server message.
 */
package com.garriza.health.plan.vertebra;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.PlanStartOrQuitAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;

class StagePlanOperateCallback implements AckCallback {
	final VertebraUnlockStageBaseActivity activity;

	StagePlanOperateCallback(VertebraUnlockStageBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMsg(AckMsg msg) {
		onPlanOperated((PlanStartOrQuitAck) msg);
	}

	public void onPlanOperated(PlanStartOrQuitAck ack) {
		if (ack == null) {
			return;
		}

		if (1 == ack.getRecode()) {
			Intent intent = new Intent("com.garriza.health.updatePlan");
			// The second argument is a receiver permission, so only receivers holding the
			// permission named by AppConfig.broadcastReceiverName get this update.
			BaseApp.getInstance().sendBroadcast(intent,
					AppConfig.broadcastReceiverName);
			activity.finish();
		} else {
			if (!StringUtils.isEmpty(ack.getMsg())) {
				BaseApp.getInstance().showToast(ack.getMsg());
			}
		}

	}
}
