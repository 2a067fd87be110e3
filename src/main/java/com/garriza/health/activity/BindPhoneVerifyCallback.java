/*
 * Handles the SMS-verification reply for BindPhoneActivity. It hides the loading indicator, then
 * on recode 1 calls handlePageResult with the type given at construction; any other recode posts
 * VerifySmsResultRunnable to the app context's main handler.
 */
package com.garriza.health.activity;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.VerifySMSAck;
import com.garriza.healthSDK.service.AckCallback;

class BindPhoneVerifyCallback implements AckCallback {
    /**
     * type is stored only to be passed back to handlePageResult on success.
     */
    BindPhoneVerifyCallback(BindPhoneActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void handleVerifySmsAck(VerifySMSAck ack) {
        activity.hideLoading();
        if (ack.getRecode() == 1) {
            activity.handlePageResult(type);
        } else {
            AppContext.getInstance().getMainHandler().post(new VerifySmsResultRunnable(this, ack));
        }
    }

    @Override
    public void onMsg(AckMsg message) {
        handleVerifySmsAck((VerifySMSAck) message);
    }

    final BindPhoneActivity activity;
    final int type;
}
