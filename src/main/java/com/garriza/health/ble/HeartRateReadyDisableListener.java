/*
 * Turns the info-dialog preference off through PreferenceStore, dismisses the note dialog and
 * starts the countdown; the preference is written before the countdown begins.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.util2.PreferenceStore;
import com.garriza.healthSDK.widget.dialog.HeartRateNoteDialog;

class HeartRateReadyDisableListener implements View.OnClickListener {
    final HeartRateReadyActivity activity;
    final HeartRateNoteDialog dialog;
    HeartRateReadyDisableListener(HeartRateReadyActivity activity,HeartRateNoteDialog dialog){
       this.activity=activity;
       this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        PreferenceStore.setHartRateInfoDialog(this.activity,false);
        dialog.dismiss();
        this.activity.startCountdown();
    }
}
