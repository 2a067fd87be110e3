/*
 * Click handler that opens the bind screen with false as its flag, stores false for the bracelet
 * guide preference and closes the welcome screen, in that order.
 */
package com.garriza.health.ble;

import android.view.View;

import com.garriza.healthSDK.util2.PreferenceStore;

class WelcomeBindListener implements View.OnClickListener {
    final BraceletWelcomeActivity activity;

    WelcomeBindListener(BraceletWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BindBraceletActivity.start(activity, false);
        PreferenceStore.setBraceletGuideShow(activity, false);
        activity.finish();
    }
}
