/*
 * Receives the band settings screen's bind/unbind acknowledgement. On result code 1 it posts
 * BindSuccessRunnable to the main handler, so the follow-up UI work runs there. A null ack or any
 * other code does nothing.
 */
package com.garriza.health.ble;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.BindOrUnBindBandAck;
import com.garriza.healthSDK.service.AckCallback;

class BindAckCallback implements AckCallback {
    final BandSettingActivity activity;

    BindAckCallback(BandSettingActivity activity) {
        this.activity = activity;
    }

    public void handleBindResult(BindOrUnBindBandAck ack) {
        if (ack != null && ack.getRecode() == 1)
            AppContext.getAppContext().getMainHandler().post(new BindSuccessRunnable(this));
    }


    @Override
    public void onMsg(AckMsg msg) {
        // The cast assumes every message routed here is a BindOrUnBindBandAck; any other AckMsg
        // subtype throws ClassCastException.
        handleBindResult((BindOrUnBindBandAck) msg);
    }
}
