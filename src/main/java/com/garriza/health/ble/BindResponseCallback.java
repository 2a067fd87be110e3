/*
 * Handles the bind request's acknowledgement on the bind screen. Progress is hidden whatever the
 * outcome.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.BindOrUnBindBandAck;
import com.garriza.healthSDK.service.AckCallback;

class BindResponseCallback implements AckCallback {
    final BindBraceletActivity activity;

    BindResponseCallback(BindBraceletActivity activity) {
        this.activity = activity;
    }

    public void handleBindResponse(BindOrUnBindBandAck ack) {
        activity.hideProgress();
        // Only result code 1 refreshes the user's base info and stops the search; a null ack or
        // any other code leaves scanning state untouched.
        if (ack != null)
            if (1 == ack.getRecode()) {
                LoginManager.getInstance().queryUserBaseInfo();
                activity.stopSearch();
            }
    }

    @Override
    public void onMsg(AckMsg msg) {
        handleBindResponse((BindOrUnBindBandAck) msg);
    }
}
