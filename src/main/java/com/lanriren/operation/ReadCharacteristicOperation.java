package com.lanriren.operation;

import android.bluetooth.BluetoothGattCharacteristic;

import com.lanriren.deviceService.BleManager;
import com.lanriren.deviceService.DeviceConnection;
import com.lanriren.exception.BleException;

/**
 * Queued GATT read characteristic; the value to write (if any) is already set on the characteristic.
 */
public class ReadCharacteristicOperation extends GattOperation {
	private final BluetoothGattCharacteristic characteristic;

	public ReadCharacteristicOperation(DeviceConnection connection, BluetoothGattCharacteristic characteristic) {
		super(connection);
		this.characteristic = characteristic;
	}

	@Override
	public void execute(BleManager manager) throws BleException {
		check(gatt().readCharacteristic(characteristic), "Read characteristic");
	}
}
