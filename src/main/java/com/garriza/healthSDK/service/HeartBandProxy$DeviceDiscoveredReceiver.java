package com.garriza.healthSDK.service;

import android.bluetooth.BluetoothDevice;

import com.lanriren.receivers.DeviceDiscoveredRecevier;

public class HeartBandProxy$DeviceDiscoveredReceiver extends DeviceDiscoveredRecevier {
    final HeartBandProxy proxy;

    public HeartBandProxy$DeviceDiscoveredReceiver(HeartBandProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onDeviceDiscovered(BluetoothDevice paramDevice) {
        // Devices found while no listener is set are dropped.
        if (proxy.listener != null) {
            proxy.listener.onDeviceFound(paramDevice);
        }
    }

}
