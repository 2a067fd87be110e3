package com.garriza.healthSDK.service;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.garriza.healthSDK.util.AppConfig;
import com.lanriren.deviceService.DeviceService;

public class HeartBandProxy$ConnectionStateReceiver extends BroadcastReceiver {
    final HeartBandProxy proxy;

    public HeartBandProxy$ConnectionStateReceiver(HeartBandProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String address = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);
        // A missing extra defaults to 0, which is STATE_DISCONNECTED.
        int currentstate = intent.getIntExtra(DeviceService.EXTRA_CONNECTION_STATE, 0);

        if (currentstate == BluetoothProfile.STATE_CONNECTED) {
            this.proxy.getContext().sendBroadcast(new Intent("com.WRISTBAND_CONNECT"), AppConfig.broadcastReceiverName);

            try {
                this.proxy.deviceService.close(address);
                // connected and deviceAddress are set only if close does not throw.
                proxy.connected = true;
                proxy.deviceAddress=address;

                proxy.logEvent("isConnected", this.proxy.connected + "");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (currentstate == BluetoothProfile.STATE_CONNECTING) {
        } else if (currentstate == BluetoothProfile.STATE_DISCONNECTED) {
            // On disconnect deviceAddress is kept, so later writes still target the last band.
            this.proxy.getContext().sendBroadcast(new Intent("com.WRISTBAND_DISCONNECT"), AppConfig.broadcastReceiverName);
            proxy.connected = false;
            proxy.logEvent("isConnected", this.proxy.connected + "");
        }
    }
}
