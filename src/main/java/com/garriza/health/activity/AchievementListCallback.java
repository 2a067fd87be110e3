/*
 * Receives the achievement-list reply from the SDK service. When its recode is 1, it hands the
 * reply to AchievementListRunnable on the app's main handler; any other recode shows the reply's
 * message as a toast.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetAchievementListAck;
import com.garriza.healthSDK.service.AckCallback;

class AchievementListCallback implements AckCallback {
    AchievementListCallback(MyAchievementActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onMsg(AckMsg message) {
        // The cast requires the service to deliver a GetAchievementListAck to this callback.
        handleAchievementListAck((GetAchievementListAck) message);
    }

    public void handleAchievementListAck(GetAchievementListAck ack) {
        // A null reply is dropped silently, with no toast.
        if (ack != null) {
            if (1 == ack.getRecode()) {
                BaseApp.getInstance().getMainHandler().post(new AchievementListRunnable(this, ack));
            } else {
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    final MyAchievementActivity activity;
}
