/*
 * Handles the quit-plan reply on the plan menu: success notifies permission-holding receivers,
 * returns result code 302 and closes the menu, while failure toasts the server message.
 */
package com.garriza.health.activity;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.JoinQuitPlanAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;

class QuitPlanListener implements AckCallback {

    final PlanMenuActivity activity;

    QuitPlanListener(PlanMenuActivity activity) {
        this.activity = activity;
    }

    public void handleQuitPlan(JoinQuitPlanAck ack) {
        if (ack != null && ack.getRecode() == 1) {
            activity.sendBroadcast(new Intent("com.garriza.health.updateSeniorPlan"), AppConfig.broadcastReceiverName);
            // Set before finish so the caller receives 302 in onActivityResult.
            activity.setResult(302);
            activity.finish();
        } else {
            if (ack != null) {
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleQuitPlan((JoinQuitPlanAck) ackMsg);
    }
}
