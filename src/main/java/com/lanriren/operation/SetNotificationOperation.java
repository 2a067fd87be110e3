package com.lanriren.operation;

import android.bluetooth.BluetoothGattCharacteristic;

import com.lanriren.deviceService.BleManager;
import com.lanriren.deviceService.DeviceConnection;
import com.lanriren.exception.BleException;

/**
 * Turns local notification delivery for a characteristic on or off; the CCCD write that tells the
 * device is a separate WriteDescriptorOperation.
 */
public class SetNotificationOperation extends GattOperation {
	private final BluetoothGattCharacteristic characteristic;
	private final boolean enabled;

	public SetNotificationOperation(DeviceConnection connection, BluetoothGattCharacteristic characteristic, boolean enabled) {
		super(connection);
		this.characteristic = characteristic;
		this.enabled = enabled;
	}

	@Override
	public void execute(BleManager manager) throws BleException {
		check(gatt().setCharacteristicNotification(characteristic, enabled), "Set notification");
		// No GATT callback follows a local change.
		finishLater();
	}
}
