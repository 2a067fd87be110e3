/*
 * Dismisses the note dialog and starts the countdown, leaving the stored info-dialog preference
 * untouched, unlike the disable handler.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.HeartRateNoteDialog;

class HeartRateReadyStartListener implements View.OnClickListener {
    final HeartRateReadyActivity activity;
    final HeartRateNoteDialog dialog;
    HeartRateReadyStartListener(HeartRateReadyActivity activity,HeartRateNoteDialog dialog){
       this.activity=activity;
       this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startCountdown();
    }
}
