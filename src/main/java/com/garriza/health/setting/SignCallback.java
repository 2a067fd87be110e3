/*
 * Handles the sign reply: on result code 1 it posts a SignResultRunnable to the app's main
 * handler, and otherwise it shows the sign-failed toast.
 */
package com.garriza.health.setting;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SignAck;
import com.garriza.healthSDK.service.AckCallback;

class SignCallback implements AckCallback {
    final MySettingMainFragment fragment;

    SignCallback(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMsg(AckMsg msg) {
        // The cast assumes only a SignAck is routed here.
        onSign((SignAck) msg);
    }

    /**
     * 签到
     */
    public void onSign(SignAck ack) {
        // A null reply shows neither success nor failure.
        if (ack == null)
            return;
        if (ack.getRecode()  == 1) {
            BaseApp.getInstance().getMainHandler()
                    .post(new SignResultRunnable(this, ack));

        } else {
            BaseApp.getInstance().showToastRes(R.string.sign_failed);

        }

    }
}
