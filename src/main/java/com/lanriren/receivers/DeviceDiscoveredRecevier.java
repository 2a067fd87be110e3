/*
 * Abstract broadcast receiver that takes the BluetoothDevice stored under
 * DeviceService.EXTRA_DEVICE from each received intent and passes it to the subclass's
 * onDeviceDiscovered.
 */
package com.lanriren.receivers;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanriren.deviceService.DeviceService;

public abstract class DeviceDiscoveredRecevier extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		onDeviceDiscovered((BluetoothDevice) intent
				.getParcelableExtra(DeviceService.EXTRA_DEVICE));
	}

	public abstract void onDeviceDiscovered(BluetoothDevice device);
}
