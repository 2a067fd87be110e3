/*
 * Click handler on the bind screen's not-found dialog that asks the system to turn Bluetooth on
 * and then closes the dialog.
 */
package com.garriza.health.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

class BindEnableBluetoothListener implements View.OnClickListener {
    final BindBraceletActivity activity;

    BindEnableBluetoothListener(BindBraceletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Started without a request code, so the activity gets no result for the user's choice.
        activity.startActivity(enableBtIntent);
        activity.notFoundDialog.dismiss();
    }
}
