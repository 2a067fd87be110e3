package com.garriza.health.mediaplayer;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.service.AckCallback;

/**
 * The server saved the reminder: schedules it when it is switched on, and hands the time back to
 * the plan home (result 155, extras alarmHour and alarmMinutes).
 */
class AlarmUpdateCallback implements AckCallback, Runnable {

    final MediaAlarmDialogActivity activity;
    final String hour;
    final String minute;

    AlarmUpdateCallback(MediaAlarmDialogActivity activity, String hour, String minute) {
        this.activity = activity;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public void onMsg(AckMsg ack) {
        if (ack != null && ack.getRecode() == 1) {
            BaseApp.getInstance().getMainHandler().post(this);
        } else if (ack != null) {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void run() {
        if ("1".equals(activity.warningSwitch)) {
            BaseApp.getService().getPlanAlarm().setAlarm(Integer.parseInt(hour), Integer.parseInt(minute), activity.planId);
        }
        Intent data = new Intent();
        data.putExtra("alarmHour", hour);
        data.putExtra("alarmMinutes", minute);
        activity.setResult(155, data);
        activity.finish();
    }
}
