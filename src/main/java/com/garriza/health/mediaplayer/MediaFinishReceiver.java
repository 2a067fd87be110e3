package com.garriza.health.mediaplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The workout was shared as a moment: the summary closes.
 */
class MediaFinishReceiver extends BroadcastReceiver {

    final MediaFinishActivity activity;

    MediaFinishReceiver(MediaFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
