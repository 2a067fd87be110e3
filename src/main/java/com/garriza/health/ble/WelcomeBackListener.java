/*
 * Click handler that leaves the bracelet welcome screen by finishing its activity, with no other
 * work.
 */
package com.garriza.health.ble;

import android.view.View;

class WelcomeBackListener implements View.OnClickListener {
    final BraceletWelcomeActivity activity;

    WelcomeBackListener(BraceletWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
