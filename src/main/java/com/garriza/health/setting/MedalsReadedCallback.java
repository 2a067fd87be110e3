/*
 * Receives the reply to a set-medals-read request and reacts only on failure, by toasting the
 * server's message; success is silent.
 */
package com.garriza.health.setting;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SetMedalsReadedAck;
import com.garriza.healthSDK.service.AckCallback;

class MedalsReadedCallback implements AckCallback {
    final MySettingMainFragment fragment;

    MedalsReadedCallback(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMsg(AckMsg msg) {
        // The cast assumes only a SetMedalsReadedAck is routed here.
        onMedalsReaded((SetMedalsReadedAck) msg);
    }

    /**
     * 设置勋章已读状态
     */
    public void onMedalsReaded(SetMedalsReadedAck ack) {
        // A null reply is dropped without feedback.
        if (ack == null)
            return;
        if (1 != ack.getRecode()) {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }
}
