/*
 * Handles the unread-medals reply. Recode 1 posts UnReadMedalsRunnable to the app's main handler
 * to show the first unread medal; any other recode toasts the reply's message.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetUnReadMedalsAck;
import com.garriza.healthSDK.service.AckCallback;

class UnReadMedalsCallback implements AckCallback {
    UnReadMedalsCallback(MyAchievementActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onMsg(AckMsg message) {
        // The cast requires the service to deliver a GetUnReadMedalsAck here.
        handleUnReadMedalsAck((GetUnReadMedalsAck) message);
    }

    public void handleUnReadMedalsAck(GetUnReadMedalsAck ack) {
        // A null reply is dropped without feedback.
        if (ack != null) {
            if (1 == ack.getRecode()) {
                BaseApp.getInstance().getMainHandler().post(new UnReadMedalsRunnable(this, ack));
            } else {
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    final MyAchievementActivity activity;
}
