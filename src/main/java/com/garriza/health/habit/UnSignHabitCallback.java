/*
 * Handles the cancel-sign reply for the habit home page: isSigning is cleared and loading hidden
 * on every reply, then recode 1 marks the habit unsigned and posts the sign-state update, while
 * any other code toasts the server's message.
 */
package com.garriza.health.habit;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.UnSignHabitAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 取消打卡的回调
 */
class UnSignHabitCallback implements AckCallback {
    final HabitHomePageActivity activity;

    UnSignHabitCallback(HabitHomePageActivity activity) {
        this.activity = activity;
    }

    public void handleResult(UnSignHabitAck ack) {
        activity.isSigning = false;
        activity.hideLoading();
        if (ack.getRecode() == 1) {
            // signStatus must be set before postSignState, because SignStateRunnable reads it, and
            // 0 takes its unsigned branch and lowers both counts.
            activity.signStatus = 0;
            activity.postSignState();
        } else {
            AppContext.getAppContext().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleResult((UnSignHabitAck) ackMsg);
    }
}
