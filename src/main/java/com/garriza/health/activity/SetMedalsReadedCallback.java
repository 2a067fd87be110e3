/*
 * Handles the reply to marking medals as read. Success (recode 1) needs no UI change, so only a
 * recode other than 1 produces a toast of the reply's message.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SetMedalsReadedAck;
import com.garriza.healthSDK.service.AckCallback;

class SetMedalsReadedCallback implements AckCallback {
    SetMedalsReadedCallback(MyAchievementActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onMsg(AckMsg message) {
        handleSetMedalsReadedAck((SetMedalsReadedAck) message);
    }

    public void handleSetMedalsReadedAck(SetMedalsReadedAck ack) {
        // A null reply is ignored silently.
        if (ack != null) {
            if (1 != ack.getRecode()) {
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    final MyAchievementActivity activity;
}
