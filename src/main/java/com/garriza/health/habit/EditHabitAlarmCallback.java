/*
 * Handles the update-alarm reply for EditHabitAlarmActivity: after the loading indicator is
 * cleared, recode 1 reloads the scheduled alarms and closes the editor, while any other code keeps
 * the editor open and toasts the server's message.
 */
package com.garriza.health.habit;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.UpdateHabitAlarmAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 编辑闹钟的回调
 */
class EditHabitAlarmCallback implements AckCallback {
    final EditHabitAlarmActivity activity;

    EditHabitAlarmCallback(EditHabitAlarmActivity activity) {
        this.activity = activity;
    }

    public void handleResult(UpdateHabitAlarmAck ack) {
        activity.hideLoading();
        if (1 == ack.getRecode()) {
            BaseApp.getService().getAlarmManager().refresh();
            activity.finish();
        } else {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg ackMsg) {
        // The cast expects an UpdateHabitAlarmAck; any other AckMsg subtype throws
        // ClassCastException.
        handleResult((UpdateHabitAlarmAck) ackMsg);
    }
}
