/*
 * Handles the Close button of the habit alarm dialog. It stops the receiver's alarm sound,
 * dismisses the dialog and rebroadcasts the Intent the dialog was announced with. The resent
 * Intent has action closedialog and reaches only holders of the AppConfig.broadcastReceiverName
 * permission.
 */
package com.garriza.health.common.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.garriza.healthSDK.util.AppConfig;

class HabitAlarmCloseListener implements DialogInterface.OnClickListener {
    final AlarmReceiver receiver;
    final Intent intent;
    final Context context;

    HabitAlarmCloseListener(AlarmReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        receiver.stopAlarm();
        dialog.dismiss();
        intent.setAction("closedialog");
        context.sendBroadcast(intent, AppConfig.broadcastReceiverName);
    }
}
