/*
 * Update-check answer for WelcomeActivity. Recode 1 posts WelcomeCheckUpdateRunnable to the main
 * handler with the strategy type and the ack. Any other recode goes straight to startDelayedJump.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.CheckUpdateAck;
import com.garriza.healthSDK.service.AckCallback;

class WelcomeCheckUpdateCallback implements AckCallback {
    final WelcomeActivity activity;

    WelcomeCheckUpdateCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    public void handleWelcomeCheckUpdate(CheckUpdateAck checkUpdateAck) {
        if (checkUpdateAck.getRecode() == 1) {
            AppContext.getApp().getMainHandler().post(new WelcomeCheckUpdateRunnable(this, checkUpdateAck.getStrategyType(), checkUpdateAck));
        } else {
            // Without this call, a failed check would never reach startDelayedJump.
            this.activity.startDelayedJump();
        }
    }

    @Override // com.garriza.healthSDK.service.AckCallback
    public void onMsg(AckMsg ackMsg) {
        handleWelcomeCheckUpdate((CheckUpdateAck) ackMsg);
    }
}
