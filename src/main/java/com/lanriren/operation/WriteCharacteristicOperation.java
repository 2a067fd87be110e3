package com.lanriren.operation;

import android.bluetooth.BluetoothGattCharacteristic;

import com.lanriren.deviceService.BleManager;
import com.lanriren.deviceService.DeviceConnection;
import com.lanriren.exception.BleException;

/**
 * Queued GATT write characteristic; the value to write (if any) is already set on the characteristic.
 */
public class WriteCharacteristicOperation extends GattOperation {
	private final BluetoothGattCharacteristic characteristic;

	public WriteCharacteristicOperation(DeviceConnection connection, BluetoothGattCharacteristic characteristic) {
		super(connection);
		this.characteristic = characteristic;
	}

	@Override
	public void execute(BleManager manager) throws BleException {
		check(gatt().writeCharacteristic(characteristic), "Write characteristic");
	}
}
