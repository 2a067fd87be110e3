/*
 * Closes the band settings screen's notFoundDialog on click, with no other action.
 */
package com.garriza.health.ble;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
    final BandSettingActivity activity;

    DismissClickListener(BandSettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.notFoundDialog.dismiss();
    }
}
