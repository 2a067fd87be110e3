/*
 * Starts a connection when a device row is tapped on the bind screen. It clears the bind-requested
 * flag, shows connecting progress, stops scanning, connects the chosen device and remembers its
 * address, then arms BindTimeoutRunnable for 15 seconds.
 */
package com.garriza.health.ble;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.lorrivex.mtk.log.Logger;

class DeviceClickListener implements android.widget.AdapterView.OnItemClickListener {
    final BindBraceletActivity activity;

    DeviceClickListener(BindBraceletActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reset before connecting so the timeout check only sees a bind request made after this
        // tap.
        activity.bindRequested = false;
        activity.showProgress(R.string.band_connecting);
        activity.bandProxy.stopScan();
        BluetoothDevice device = activity.deviceAdapter.getItem(position);
        Logger.beginInfo().p("selected device info:").p(device.getName()).p(",").p(device.getAddress()).end();
        activity.bandProxy.connect(device);
        activity.bandAddress = device.getAddress();
        // Each tap posts its own timeout; every pending one reads the same shared bindRequested
        // flag when it fires.
        BaseApp.getInstance().getMainHandler().postDelayed(new BindTimeoutRunnable(this), 15000L);
    }
}
