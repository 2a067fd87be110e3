/*
 * Handles the reply to changing the media alarm switch; it keeps the requested enabled flag, hour
 * and minute so that, on code 1, a main-handler task can apply them locally.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.UpdateMediaAlarmAck;
import com.garriza.healthSDK.service.AckCallback;

class UpdateMediaAlarmListener implements AckCallback {

    final PlanMainActivity activity;
    /**
     * Only the string "1" means on; when it is on, hour and minute must parse as integers.
     */
    final String enabled;
    final String hour;
    final String minute;

    UpdateMediaAlarmListener(PlanMainActivity activity, String enabled, String hour, String minute) {
        this.activity = activity;
        this.enabled = enabled;
        this.hour = hour;
        this.minute = minute;
    }

    public void handleMediaAlarm(UpdateMediaAlarmAck ack) {
        //更新播放计划开关状态
        if (ack != null && ack.getRecode() == 1) {
            BaseApp.getInstance().getMainHandler().post(new UpdateMediaAlarmRunnable(this));
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        handleMediaAlarm((UpdateMediaAlarmAck) ackMsg);
    }
}
