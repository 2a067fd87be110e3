/*
 * Receives the rebind-phone verification-code reply, hides loading and forwards the reply to the
 * shared phone-verify activity.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.RebindPhoneVericodeAck;
import com.garriza.healthSDK.service.AckCallback;

class RebindPhoneVerifyListener implements AckCallback {

    final PhoneVerifyBaseActivity activity;

    RebindPhoneVerifyListener(PhoneVerifyBaseActivity activity) {
        this.activity = activity;
    }

    public void handleRebindPhoneVerify(RebindPhoneVericodeAck ack) {
        activity.dismissLoading();
        activity.postAckMessage(ack);
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        // Only RebindPhoneVericodeAck replies may arrive here; any other subtype fails the cast.
        handleRebindPhoneVerify((RebindPhoneVericodeAck) ackMsg);
    }
}
