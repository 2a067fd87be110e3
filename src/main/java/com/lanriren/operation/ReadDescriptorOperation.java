package com.lanriren.operation;

import android.bluetooth.BluetoothGattDescriptor;

import com.lanriren.deviceService.BleManager;
import com.lanriren.deviceService.DeviceConnection;
import com.lanriren.exception.BleException;

/**
 * Queued GATT read descriptor; the value to write (if any) is already set on the descriptor.
 */
public class ReadDescriptorOperation extends GattOperation {
	private final BluetoothGattDescriptor descriptor;

	public ReadDescriptorOperation(DeviceConnection connection, BluetoothGattDescriptor descriptor) {
		super(connection);
		this.descriptor = descriptor;
	}

	@Override
	public void execute(BleManager manager) throws BleException {
		check(gatt().readDescriptor(descriptor), "Read descriptor");
	}
}
