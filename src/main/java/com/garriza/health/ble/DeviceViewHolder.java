/*
 * Caches a row's name and icon views so a recycled row skips findViewById; it also keeps its
 * adapter.
 */
package com.garriza.health.ble;

import android.widget.ImageView;
import android.widget.TextView;

class DeviceViewHolder {
    TextView deviceName;
    ImageView deviceIcon;
    final BluetoothDeviceAdapter adapter;
    DeviceViewHolder(BluetoothDeviceAdapter adapter){
        this.adapter=adapter;
    }
}
