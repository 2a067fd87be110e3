/*
 * Click handler that closes the achievement dialog held by the bracelet home activity, doing
 * nothing else on click.
 */
package com.garriza.health.ble;

import android.view.View;

class DismissMedalDialogListener implements View.OnClickListener {
    final BraceletHomeActivity activity;

    DismissMedalDialogListener(BraceletHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.achievementDialog.dismiss();
    }
}
