/*
 * Handles the unread-medals reply. Code 1 posts an UnreadMedalsRunnable to the app's main handler,
 * which refreshes the list and shows medal dialogs; other codes toast the server's message.
 */
package com.garriza.health.setting;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetUnReadMedalsAck;
import com.garriza.healthSDK.service.AckCallback;

class UnreadMedalsCallback implements AckCallback {
    final MySettingMainFragment fragment;

    UnreadMedalsCallback(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMsg(AckMsg msg) {
        // The cast assumes only a GetUnReadMedalsAck is routed here.
        onUnreadMedals((GetUnReadMedalsAck) msg);
    }

    /**
     * 查询未读勋章
     */
    public void onUnreadMedals(GetUnReadMedalsAck ack) {
        // A null reply is ignored.
        if (ack == null)
            return;
        if (1 == ack.getRecode()) {
            BaseApp.getInstance().getMainHandler()
                    .post(new UnreadMedalsRunnable(this, ack));
        } else {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }

}
