package com.garriza.health;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMessageCountAck;
import com.garriza.healthSDK.service.AckCallback;

class UnreadCountCallback implements AckCallback {

    final MessageCenterActivity activity;

    UnreadCountCallback(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    public void handleUnreadCount(GetMessageCountAck ack) {
        // Only a recode of 1 updates the badges, and any other reply leaves them as they were. The
        // update is posted to the main handler because it touches views.
        if (ack.getRecode() == 1) {
            BaseApp.getInstance().getMainHandler().post(new UnreadBadgeUpdateTask(this, ack));
        }
    }

    @Override
    public void onMsg(AckMsg msg) {
        handleUnreadCount((GetMessageCountAck) msg);
    }
}
