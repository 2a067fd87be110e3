/*
 * Receives the unread-message counts and, on result code 1, posts a MessageCountRunnable to the
 * app's main handler, which sets the fragment's flags and refreshes its list.
 */
package com.garriza.health.setting;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMessageCountAck;
import com.garriza.healthSDK.service.AckCallback;

class MessageCountCallback implements AckCallback {
    final MySettingMainFragment fragment;

    MessageCountCallback(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMsg(AckMsg msg) {
        onMessageCount((GetMessageCountAck) msg);
    }

    /**
     * 消息数
     */
    public void onMessageCount(GetMessageCountAck ack) {
        // Any result code other than 1 leaves the fragment's flags unchanged.
        if (ack.getRecode() == 1) {
            // The ack is handed over as it is; its data is read later, when the handler runs the
            // runnable.
            BaseApp.getInstance().getMainHandler()
                    .post(new MessageCountRunnable(this, ack));
        }
    }
}
