package com.lanriren.operation;

import android.bluetooth.BluetoothGattCharacteristic;

import com.lanriren.deviceService.BleManager;
import com.lanriren.deviceService.DeviceConnection;
import com.lanriren.exception.BleException;

/**
 * Queued GATT write characteristic. The value set on the characteristic when the write is queued is
 * kept here and put back when the write runs, since later writes to the same characteristic set
 * theirs before this one has gone out.
 */
public class WriteCharacteristicOperation extends GattOperation {
	private final BluetoothGattCharacteristic characteristic;
	private final byte[] value;

	public WriteCharacteristicOperation(DeviceConnection connection, BluetoothGattCharacteristic characteristic) {
		super(connection);
		this.characteristic = characteristic;
		this.value = characteristic.getValue() == null ? null : characteristic.getValue().clone();
	}

	@Override
	public void execute(BleManager manager) throws BleException {
		characteristic.setValue(value);
		check(gatt().writeCharacteristic(characteristic), "Write characteristic");
	}
}
