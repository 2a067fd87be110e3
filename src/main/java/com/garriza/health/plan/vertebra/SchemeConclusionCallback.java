/*
 * Handles the stage-conclusion reply for the unlock-stage screens. It hides the loading indicator,
 * and on return code 1 stores the data in activity.conclusion and posts a SchemeConclusionRunnable
 * so the views are filled on the main thread.
 */
package com.garriza.health.plan.vertebra;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetSchemeConclusionAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;

class SchemeConclusionCallback implements AckCallback {
	final VertebraUnlockStageBaseActivity activity;

	SchemeConclusionCallback(VertebraUnlockStageBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMsg(AckMsg msg) {
		onSchemeConclusion((GetSchemeConclusionAck) msg);
	}

	public void onSchemeConclusion(GetSchemeConclusionAck ack) {
		activity.dismissLoading();
		if (ack == null) {
			return;
		}

		if (ack.getRecode() == 1) {
			// The data is stored before posting because the runnable only calls fillConclusion,
			// which reads this field.
			activity.conclusion = ack.getData();

			BaseApp.getInstance().getMainHandler()
					.post(new SchemeConclusionRunnable(this));
		} else {
			// An empty server message shows no toast at all.
			if (!StringUtils.isEmpty(ack.getMsg())) {
				AppContext.getAppContext().showToast(ack.getMsg());
			}
		}

	}
}
