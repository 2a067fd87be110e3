/*
 * Handles the stage-unlock reply. It hides the loading indicator, and on return code 1 opens
 * VertebraHomeActivity at the activity's startDay and finishes the stage screen. Other codes toast
 * a non-empty message.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.UnlockSchemeStageAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;

class UnlockStageCallback implements AckCallback {
	final VertebraUnlockStageBaseActivity activity;

	UnlockStageCallback(VertebraUnlockStageBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMsg(AckMsg msg) {
		onUnlockStage((UnlockSchemeStageAck) msg);
	}

	public void onUnlockStage(UnlockSchemeStageAck ack) {
		activity.dismissLoading();
		if (ack == null) {
			return;
		}

		if (ack.getRecode() == 1) {
			// startDay is set by fillConclusion; until a conclusion has been filled it is still 0.
			VertebraHomeActivity.start(activity, activity.schemeId,
					activity.startDay);
			activity.finish();
		} else {
			if (!StringUtils.isEmpty(ack.getMsg())) {
				AppContext.getAppContext().showToast(ack.getMsg());
			}
		}

	}
}
