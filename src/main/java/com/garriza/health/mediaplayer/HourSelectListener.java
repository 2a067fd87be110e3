/*
 * Copies each value the hour picker reports into the activity's selectedHours, replacing the last
 * one; the text is kept as given, not parsed.
 */
package com.garriza.health.mediaplayer;

import com.garriza.health.widget.OnSelectListener;

/**
 * Keeps the hour the picker settled on.
 */
class HourSelectListener implements OnSelectListener {

    final MediaAlarmDialogActivity activity;

    HourSelectListener(MediaAlarmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String text) {
        activity.selectedHours = text;
    }
}
