/*
 * Handles the unread-medals reply: code 1 posts a task that shows achievement dialogs on the main
 * handler, other codes toast the server message, and a null reply is ignored.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetUnReadMedalsAck;
import com.garriza.healthSDK.service.AckCallback;

class GetUnReadMedalsListener implements AckCallback {

    final PlanMainActivity activity;

    GetUnReadMedalsListener(PlanMainActivity activity) {
        this.activity = activity;
    }

    public void handleUnreadMedals(GetUnReadMedalsAck ack) {
        // Unlike the plan list handler, no loading indicator is dismissed here.
        if (ack != null) {
            if (1 == ack.getRecode()) {
                // 获取勋章
                BaseApp.getInstance().getMainHandler().post(new ShowMedalsRunnable(this, ack));
            } else {
                // 失败
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleUnreadMedals((GetUnReadMedalsAck) ackMsg);
    }
}
