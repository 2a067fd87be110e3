/*
 * Handles the server reply to saving one habit alarm for AddHabitAlarmActivity: the loading
 * indicator is cleared first, then a success code closes the screen and reloads the scheduled
 * alarms, while any other code shows the server's message.
 */
package com.garriza.health.habit;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveHabitAlarmAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 保存闹钟的回调
 */
class AddHabitAlarmCallback implements AckCallback {
    final AddHabitAlarmActivity activity;

    AddHabitAlarmCallback(AddHabitAlarmActivity activity) {
        this.activity = activity;
    }

    public void handleResult(SaveHabitAlarmAck ack) {
        activity.hideLoading();
        // Only a recode of exactly 1 counts as success; every other value keeps the screen open
        // and shows a toast.
        if (1 == ack.getRecode()) {
            activity.finish();
            BaseApp.getService().getAlarmManager().refresh();
        } else {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleResult((SaveHabitAlarmAck) ackMsg);
    }
}
