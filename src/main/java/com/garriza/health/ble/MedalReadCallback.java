/*
 * Handles the server reply to marking medals as read: a null reply is ignored, recode 1 is silent
 * and any other recode shows the reply's message as a toast.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SetMedalsReadedAck;
import com.garriza.healthSDK.service.AckCallback;

class MedalReadCallback implements AckCallback {
    final BraceletHomeActivity activity;

    MedalReadCallback(BraceletHomeActivity activity) {
        this.activity = activity;
    }

    public void handleReadResult(SetMedalsReadedAck readAck) {
        if (readAck == null) {
            return;
        }
        int status = readAck.getRecode();
        if (1 != status) {
            BaseApp.getInstance().showToast(readAck.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg msg) {
        // The incoming message is cast, so it must be a SetMedalsReadedAck.
        handleReadResult((SetMedalsReadedAck) msg);
    }
}
