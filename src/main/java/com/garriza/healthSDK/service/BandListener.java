/*
 * Callbacks for band events: state changes, found Bluetooth devices, step data and counts, battery
 * level and finished syncs.
 */
package com.garriza.healthSDK.service;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface BandListener{
	
	void onStateChanged(int msg);

	void onDeviceFound(BluetoothDevice device);

	void onDataReceived(List<Integer> step);

	void onStepsUpdated(int step);

	void onBatteryChanged(int battery);

	void onSynced();

}
