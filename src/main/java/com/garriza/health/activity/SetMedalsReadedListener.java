/*
 * Handles the reply to marking medals as read; success needs no UI, so only a non-null reply with
 * a code other than 1 shows its message as a toast.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SetMedalsReadedAck;
import com.garriza.healthSDK.service.AckCallback;

class SetMedalsReadedListener implements AckCallback {

    final PlanMainActivity activity;

    SetMedalsReadedListener(PlanMainActivity activity) {
        this.activity = activity;
    }

    public void handleMedalsReaded(SetMedalsReadedAck ack) {
        if (ack!=null && 1 != ack.getRecode()){
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleMedalsReaded((SetMedalsReadedAck) ackMsg);
    }
}
