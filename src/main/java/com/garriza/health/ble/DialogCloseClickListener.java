/*
 * Dismisses the bind screen's dialog held in the activity's notFoundDialog field when the button
 * is clicked.
 */
package com.garriza.health.ble;

import android.view.View;

class DialogCloseClickListener implements android.view.View.OnClickListener {
    final BindBraceletActivity activity;

    DialogCloseClickListener(BindBraceletActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.notFoundDialog.dismiss();
    }
}
