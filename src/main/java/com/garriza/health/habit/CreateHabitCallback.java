/*
 * Handles the reply to creating a habit together with its alarms. A null reply only clears the
 * loading indicator. On recode 1 it opens the new habit's home page, closes the create screen,
 * reloads alarms, broadcasts subscription and habit-change intents and shows a created toast. On
 * any other code it makes the right toolbar button clickable again and shows the server's message.
 */
package com.garriza.health.habit;

import android.content.Intent;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsAck;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;

/**
 * 新建用户习惯回调
 */
class CreateHabitCallback implements AckCallback {
    final CreateHabitActivity activity;

    CreateHabitCallback(CreateHabitActivity activity) {
        this.activity = activity;
    }

    public void handleResult(SaveHabitWithAlarmsAck ack) {
        activity.hideLoading();
        if (ack != null) {
            if (1 == ack.getRecode()) {
                // ack.data.getId() is the id the server assigned to the new habit, and the home
                // page is opened with it before this screen finishes.
                HabitHomePageActivity.start(activity, ack.data.getId());
                activity.finish();
                BaseApp.getService().getAlarmManager().refresh();
                BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.subscribedHabit"),
                        AppConfig.broadcastReceiverName);
                BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.habitChange"),
                        AppConfig.broadcastReceiverName);
                BaseApp.getInstance().showToastRes(R.string.text_habit_created);
            } else {
                // Making the button clickable again lets the user submit once more after a
                // rejected create.
                activity.rightTv.setClickable(true);
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleResult((SaveHabitWithAlarmsAck) ackMsg);
    }
}
