package com.garriza.health.mediaplayer;

/**
 * The reminder dialog's buttons: sure saves the chosen time, cancel closes the dialog.
 */
class AlarmClickCallback implements MediaAlarmDialogDelegate.OnAlarmDialogClick {

    final MediaAlarmDialogActivity activity;

    AlarmClickCallback(MediaAlarmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void sureBusiness() {
        activity.updateAlarm();
    }

    @Override
    public void cancelBusiness() {
        activity.finish();
    }
}
