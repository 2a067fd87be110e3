/*
 * Handles the mood-list reply for the habit home page: loading is hidden, a recode of 1 hands the
 * reply to the app's handler wrapped in a MoodListRunnable, and any other code toasts the server's
 * message.
 */
package com.garriza.health.habit;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 获取心情列表的回调
 */
class MoodListCallback implements AckCallback {
    final HabitHomePageActivity activity;

    MoodListCallback(HabitHomePageActivity activity) {
        this.activity = activity;
    }

    public void handleResult(GetMoodListAck ack) {
        activity.hideLoading();
        if (1 == ack.getRecode()) {
            // Posting to the handler runs showMoods later on that handler's thread instead of
            // inside this callback.
            AppContext.getAppContext().getHandler().post(new MoodListRunnable(this, ack));
        } else {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleResult((GetMoodListAck) ackMsg);
    }
}
