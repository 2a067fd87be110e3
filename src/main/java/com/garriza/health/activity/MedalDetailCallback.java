/*
 * Receives the medal-detail reply. When recode is 1, it posts MedalDetailRunnable to the app's
 * main handler, which shows the detail in MyAchievementActivity; otherwise it toasts the reply's
 * message.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMedalDetailAck;
import com.garriza.healthSDK.service.AckCallback;

class MedalDetailCallback implements AckCallback {
    MedalDetailCallback(MyAchievementActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onMsg(AckMsg message) {
        handleMedalDetailAck((GetMedalDetailAck) message);
    }

    public void handleMedalDetailAck(GetMedalDetailAck ack) {
        // A null reply is ignored without any message to the user.
        if (ack != null) {
            if (1 == ack.getRecode()) {
                BaseApp.getInstance().getMainHandler().post(new MedalDetailRunnable(this, ack));
            } else {
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    final MyAchievementActivity activity;
}
