/*
 * Handles the reply to saving a habit's alarm list from HabitSettingsActivity. A null reply only
 * clears the loading indicator. On recode 1 it reloads alarms and, only for a habit that was not
 * yet subscribed, broadcasts subscription and change intents and handles any bonus; the screen
 * then closes. Any other code shows the server's message and leaves the screen open.
 */
package com.garriza.health.habit;

import android.content.Intent;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.AddOrUpdateAlarmAck;
import com.garriza.healthSDK.network.model.HiiBeanInfo;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;

/**
 * 保存用户习惯的回调
 */
class HabitSaveCallback implements AckCallback {
    final HabitSettingsActivity activity;

    HabitSaveCallback(HabitSettingsActivity activity) {
        this.activity = activity;
    }

    public void handleResult(AddOrUpdateAlarmAck ack) {
        activity.hideLoading();
        if (ack != null) {
            if (1 == ack.getRecode()) {
                BaseApp.getService().getAlarmManager().refresh();
                // subscribed comes from the launching intent, so a habit that was already
                // subscribed skips both broadcasts and the bonus.
                if (!activity.subscribed) {
                    BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.subscribedHabit"),
                            AppConfig.broadcastReceiverName);
                    BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.habitChange"),
                            AppConfig.broadcastReceiverName);
                    HiiBeanInfo obj = ack.data;
                    // A true getStatus marks a bonus: the user's base info is queried again, and
                    // getScore, for example 5, becomes the amount in toast_bonus_bean.
                    if (obj != null && obj.getStatus()) {
                        LoginManager.getInstance().queryUserBaseInfo();
                        BaseApp.getInstance().showBeanToastAsync(activity.getString(R.string.text_get_add_habit_score),
                            activity.getString(R.string.toast_bonus_bean, obj.getScore()));
                    }
                }
                activity.finish();
            } else {
                BaseApp.getInstance().showToast(ack.getMsg());
            }
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleResult((AddOrUpdateAlarmAck) ackMsg);
    }
}
