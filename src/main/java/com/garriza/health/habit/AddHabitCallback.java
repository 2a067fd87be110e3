/*
 * Handles the save-habit reply for AddHabitActivity. On a recode of 1 it reports RESULT_OK to the
 * launching screen, closes, reloads the alarms and broadcasts a habit-change intent; on any other
 * code it shows the server's message.
 */
package com.garriza.health.habit;

import android.app.Activity;
import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveHabitAlarmAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;

/**
 * 保存习惯的回调
 */
class AddHabitCallback implements AckCallback {
    final AddHabitActivity activity;

    AddHabitCallback(AddHabitActivity activity) {
        this.activity = activity;
    }

    public void handleResult(SaveHabitAlarmAck ack) {
        activity.hideLoading();
        if (1 == ack.getRecode()) {
            // setResult has to run before finish so the launching screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            BaseApp.getService().getAlarmManager().refresh();
            // The second argument is a receiver permission, so only receivers holding
            // AppConfig.broadcastReceiverName get the habitChange action.
            BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.habitChange"),
                AppConfig.broadcastReceiverName);
        } else {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleResult((SaveHabitAlarmAck) ackMsg);
    }
}
