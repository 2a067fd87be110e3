package com.lanriren.operation;

import android.bluetooth.BluetoothGatt;

import com.lanriren.deviceService.BleManager;
import com.lanriren.deviceService.DeviceConnection;
import com.lanriren.exception.BleException;

/**
 * Drops the system's cached GATT table for the device (BluetoothGatt's hidden refresh()), so the
 * next discovery reads the services afresh.
 */
public class RefreshGattCacheOperation extends GattOperation {

	public RefreshGattCacheOperation(DeviceConnection connection) {
		super(connection);
	}

	@Override
	public void execute(BleManager manager) throws BleException {
		BluetoothGatt gatt = gatt();
		boolean refreshed;
		try {
			refreshed = (Boolean) BluetoothGatt.class.getMethod("refresh").invoke(gatt);
		} catch (Exception e) {
			refreshed = false;
		}
		// No GATT callback follows a refresh; the queue moves on either way.
		finishLater();
		check(refreshed, "Refresh GATT cache");
	}
}
