/*
 * Handles the registration reply for PhoneVerifyBaseActivity by hiding the loading indicator and
 * handing the reply to the activity's postAckMessage.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.RegisterAck;
import com.garriza.healthSDK.service.AckCallback;

class RegisterCallback implements AckCallback {
    RegisterCallback(PhoneVerifyBaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onMsg(AckMsg message) {
        handleRegisterAck((RegisterAck) message);
    }

    public void handleRegisterAck(RegisterAck ack) {
        // Loading is hidden before the reply is passed on, whatever its recode.
        activity.hideLoading();
        this.activity.postAckMessage(ack);
    }

    final PhoneVerifyBaseActivity activity;
}
