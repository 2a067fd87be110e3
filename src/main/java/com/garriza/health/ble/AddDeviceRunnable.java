/*
 * Handles one scan result on the bind screen. It hides the progress bar. If the device is not yet
 * listed and has a non-blank name whose prefix fits the activity's band type, it adds the device
 * and refreshes the adapter.
 */
package com.garriza.health.ble;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.garriza.healthSDK.util.StringUtils;
import com.lorrivex.mtk.log.Logger;

class AddDeviceRunnable implements Runnable {
    final BindBraceletActivity activity;
    final BluetoothDevice device;

    AddDeviceRunnable(BindBraceletActivity activity, BluetoothDevice device) {
        this.activity = activity;
        this.device = device;
    }

    public void run() {
        activity.progressBar.setVisibility(View.GONE);
        if (!activity.foundDevices.contains(device) && !StringUtils.isBlank(device.getName())) {
            // && binds tighter than ||, so each prefix pairs with its own type: a "Brace" name
            // needs bandType 2 and an "HR1" name needs 3. Any other new, named device is only
            // logged below.
            if (device.getName().startsWith("Brace") && activity.bandType == 2 || device.getName().startsWith("HR1") && activity.bandType == 3) {
                activity.foundDevices.add(device);
                activity.deviceAdapter.notifyDataSetChanged();
            }
            Logger.beginInfo().p("searched devices:").p(device.getName()).p(",").p(device.getAddress()).end();
        }
    }
}
