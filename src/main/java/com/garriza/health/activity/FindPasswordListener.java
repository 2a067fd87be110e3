/*
 * Receives the find-password reply, hides the loading indicator and hands the reply to the shared
 * phone-verify activity.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.FindPasswordAck;
import com.garriza.healthSDK.service.AckCallback;

class FindPasswordListener implements AckCallback {

    final PhoneVerifyBaseActivity activity;

    FindPasswordListener(PhoneVerifyBaseActivity activity) {
        this.activity = activity;
    }

    public void handleFindPassword(FindPasswordAck ack) {
        activity.dismissLoading();
        activity.postAckMessage(ack);
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        // The cast assumes only FindPasswordAck replies arrive here; any other AckMsg subtype
        // throws ClassCastException.
        handleFindPassword((FindPasswordAck) ackMsg);
    }

}
