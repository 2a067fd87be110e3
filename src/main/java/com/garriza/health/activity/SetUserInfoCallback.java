/*
 * Receives the reply to a base-info change for SetUserInfoActivity and posts
 * SetUserInfoResultRunnable to the main handler, so all UI work for the result happens on that
 * handler's thread.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.ModBaseInfoAck;
import com.garriza.healthSDK.service.AckCallback;

class SetUserInfoCallback implements AckCallback {

    final SetUserInfoActivity activity;

    SetUserInfoCallback(SetUserInfoActivity activity) {
        this.activity = activity;
    }

    public void handleModBaseInfoAck(final ModBaseInfoAck modBaseInfoAck) {
        BaseApp.getInstance().getMainHandler().post(new SetUserInfoResultRunnable(this, modBaseInfoAck));
    }

    @Override
    public void onMsg(AckMsg ack) {
        this.handleModBaseInfoAck((ModBaseInfoAck) ack);
    }
}
