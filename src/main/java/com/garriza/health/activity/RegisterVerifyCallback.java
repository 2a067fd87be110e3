/*
 * Receives the SMS verification reply for RegisterAccountActivity. It always hides the loading
 * indicator first; result code 1 sets up the title bar, and any other code posts
 * RegisterVerifyResultRunnable to show the error.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.VerifySMSAck;
import com.garriza.healthSDK.service.AckCallback;

class RegisterVerifyCallback implements AckCallback {

    final RegisterAccountActivity activity;

    RegisterVerifyCallback(RegisterAccountActivity activity) {
        this.activity = activity;
    }

    public void handleVerifySmsAck(final VerifySMSAck verifySMSAck) {
        activity.hideLoading();
        if (verifySMSAck.getRecode() == 1) {
            activity.initTitleBar();
        } else {
            // The error views are changed only inside the posted runnable, which runs on the main
            // handler's thread.
            BaseApp.getInstance().getMainHandler().post(new RegisterVerifyResultRunnable(this, verifySMSAck));
        }
    }

    @Override
    public void onMsg(AckMsg ack) {
        this.handleVerifySmsAck((VerifySMSAck) ack);
    }
}
