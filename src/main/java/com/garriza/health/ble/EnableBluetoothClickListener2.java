/*
 * From the settings screen's not-found dialog, launches the system request to turn Bluetooth on
 * using the standard REQUEST_ENABLE action, then dismisses the dialog.
 */
package com.garriza.health.ble;

import android.content.Intent;
import android.view.View;

class EnableBluetoothClickListener2 implements android.view.View.OnClickListener {
    final BandSettingActivity activity;

    EnableBluetoothClickListener2(BandSettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
        // startActivity, not startActivityForResult, so the screen gets no callback with the
        // user's answer.
        activity.startActivity(intent);
        activity.notFoundDialog.dismiss();
    }
}
