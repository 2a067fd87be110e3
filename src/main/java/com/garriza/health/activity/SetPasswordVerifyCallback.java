/*
 * Receives a verification reply, hides SetPasswordActivity's loading indicator first, then hands
 * the reply to the activity's handleVerifyResult, which does all the handling.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.VerifyAck;
import com.garriza.healthSDK.service.AckCallback;

class SetPasswordVerifyCallback implements AckCallback {

    final SetPasswordActivity activity;

    SetPasswordVerifyCallback(SetPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleVerifyAck(VerifyAck verifyAck) {
        activity.hideLoading();
        activity.handleVerifyResult(verifyAck);
    }

    @Override
    public void onMsg(AckMsg ack) {
        this.handleVerifyAck((VerifyAck) ack);
    }
}
