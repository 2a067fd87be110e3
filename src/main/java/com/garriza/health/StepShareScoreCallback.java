/*
 * Step-share form of the share-score handler. A non-null ack with recode 1 and data posts
 * StepShareScoreRunnable to the main handler. Otherwise a non-null ack's message is toasted, and a
 * null ack is dropped.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetScoreFromShareAck;
import com.garriza.healthSDK.service.AckCallback;

class StepShareScoreCallback implements AckCallback {
    final StepShareMainActivity activity;

    StepShareScoreCallback(StepShareMainActivity stepShareMainActivity) {
        this.activity = stepShareMainActivity;
    }

    public void handleStepShareScore(GetScoreFromShareAck getScoreFromShareAck) {
        // Data is checked here so that the runnable can call getData().getStatus() without a null
        // test of its own.
        if (getScoreFromShareAck == null || getScoreFromShareAck.getRecode() != 1 || getScoreFromShareAck.getData() == null) {
            if (getScoreFromShareAck != null) {
                AppContext.getApp().showToast(getScoreFromShareAck.getMsg());
                return;
            }
            return;
        }
        AppContext.getApp().getMainHandler().post(new StepShareScoreRunnable(this, getScoreFromShareAck));
    }

    @Override // com.garriza.healthSDK.service.AckCallback
    public void onMsg(AckMsg ackMsg) {
        handleStepShareScore((GetScoreFromShareAck) ackMsg);
    }
}
