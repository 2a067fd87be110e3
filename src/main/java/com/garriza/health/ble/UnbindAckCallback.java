/*
 * Handles the unbind request's acknowledgement on the unbind screen. Code 1 shows a toast,
 * broadcasts the unbind-succeeded action under the receiver permission and finishes the activity.
 * Any other code only shows a different toast.
 */
package com.garriza.health.ble;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.BindOrUnBindBandAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;

class UnbindAckCallback implements AckCallback {
    final BandUnBindActivity activity;

    UnbindAckCallback(BandUnBindActivity activity) {
        this.activity = activity;
    }

    public void handleUnbindResult(BindOrUnBindBandAck ack) {
        // Posted for every message, null included, so the progress bar is hidden on the main
        // handler's thread whatever the outcome.
        BaseApp.getInstance().getMainHandler().post(new HideViewRunnable(this));
        if (ack != null) {
            if (1 == ack.getRecode()) {
                BaseApp.getInstance().showToast("\u89E3\u7ED1\u6210\u529F");
                Intent intent = new Intent("com.garriza.health.unbindBandSucceed");
                BaseApp.getInstance().sendBroadcast(intent, AppConfig.broadcastReceiverName);
                activity.finish();
            } else {
                BaseApp.getInstance().showToast("\u89E3\u7ED1\u5931\u8D25");
            }
            // Runs for success and failure alike, but only when an ack arrived.
            LoginManager.getInstance().queryUserBaseInfo();
        }
    }

    @Override
    public void onMsg(AckMsg msg) {
        handleUnbindResult((BindOrUnBindBandAck) msg);
    }

}
