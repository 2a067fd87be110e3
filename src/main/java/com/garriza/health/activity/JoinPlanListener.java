/*
 * Handles the join-plan reply on the introduction screen: success notifies other components, opens
 * the plan's main screen and closes the introduction, while failure toasts the server message.
 */
package com.garriza.health.activity;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.JoinQuitPlanAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;

class JoinPlanListener implements AckCallback {

    final PlanIntroduceActivity activity;

    JoinPlanListener(PlanIntroduceActivity activity) {
        this.activity = activity;
    }

    public void handleJoinPlan(JoinQuitPlanAck ack) {
        if (ack != null && ack.getRecode() == 1) {
            // The second argument is a receiver permission, so only receivers holding the
            // AppConfig.broadcastReceiverName permission get this update.
            activity.sendBroadcast(new Intent("com.garriza.health.updateSeniorPlan"), AppConfig.broadcastReceiverName);
            // 进入计划详情页面
            PlanMainActivity.start(activity, activity.planId);
            // Finishing after starting the main screen removes the introduction from the back
            // stack.
            activity.finish();
        } else {
            // A null reply ends here with no feedback.
            if (ack != null) {
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleJoinPlan((JoinQuitPlanAck) ackMsg);
    }
}
