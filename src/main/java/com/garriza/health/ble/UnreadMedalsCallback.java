/*
 * Handles the unread medals reply: recode 1 posts a MedalDisplayRunnable to the main handler so
 * dialogs are shown on the UI thread, any other recode shows the reply message as a toast, and a
 * null reply is ignored.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetUnReadMedalsAck;
import com.garriza.healthSDK.service.AckCallback;

class UnreadMedalsCallback implements AckCallback {
    final BraceletHomeActivity activity;

    UnreadMedalsCallback(BraceletHomeActivity activity) {
        this.activity = activity;
    }

    public void handleUnreadMedals(GetUnReadMedalsAck unreadMedals) {
        if (unreadMedals == null) {
            return;
        }
        int status = unreadMedals.getRecode();
        if (1 == status) {
            BaseApp.getInstance().getMainHandler().post(new MedalDisplayRunnable(this, unreadMedals));
        } else {
            BaseApp.getInstance().showToast(unreadMedals.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg msg) {
        // The cast assumes the message is a GetUnReadMedalsAck.
        handleUnreadMedals((GetUnReadMedalsAck) msg);
    }
}
