/*
 * Receives the band step history reply and, when recode is 1, posts a StepsHistoryRunnable to the
 * main handler so the history activity updates on the UI thread; null replies and other codes are
 * dropped without a message.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetBandStepsAck;
import com.garriza.healthSDK.service.AckCallback;

class StepsHistoryCallback implements AckCallback {
    final BraceletHistoryActivity activity;

    StepsHistoryCallback(BraceletHistoryActivity activity) {
        this.activity = activity;
    }

    public void handleSteps(GetBandStepsAck steps) {
        if (steps == null) {
            return;
        }
        if (1 == steps.getRecode()) {
            BaseApp.getInstance().getMainHandler().post(new StepsHistoryRunnable(this, steps));
        }
    }

    @Override
    public void onMsg(AckMsg msg) {
        handleSteps((GetBandStepsAck) msg);
    }
}
