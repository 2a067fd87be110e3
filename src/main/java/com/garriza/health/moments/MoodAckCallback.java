/*
 * Receives the mood reply for MomentDetailActivity. It hides the loading indicator before handing
 * the reply to handleMood.
 */
package com.garriza.health.moments;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMoodAck;
import com.garriza.healthSDK.service.AckCallback;

class MoodAckCallback implements AckCallback {
    final MomentDetailActivity activity;

    MoodAckCallback(MomentDetailActivity activity) {
        this.activity = activity;
    }

    public void handleMoodAck(GetMoodAck getMoodAck) {
        activity.hideLoading();
        activity.handleMood(getMoodAck);
    }

    @Override
    public void onMsg(AckMsg ack) {
        // The reply is cast to GetMoodAck without a type check.
        handleMoodAck((GetMoodAck) ack);
    }
}
