/*
 * Records the minute text the picker reports into the alarm dialog activity's selectedMinutes, so
 * the activity holds the latest choice.
 */
package com.garriza.health.mediaplayer;

import com.garriza.health.widget.OnSelectListener;

/**
 * Keeps the minute the picker settled on.
 */
class MinuteSelectListener implements OnSelectListener {

    final MediaAlarmDialogActivity activity;

    MinuteSelectListener(MediaAlarmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String text) {
        // Each result replaces the previous one, and the text is stored as given, without parsing.
        activity.selectedMinutes = text;
    }
}
