package com.lanriren.operation;

import android.bluetooth.BluetoothGattDescriptor;

import com.lanriren.deviceService.BleManager;
import com.lanriren.deviceService.DeviceConnection;
import com.lanriren.exception.BleException;

/**
 * Queued GATT write descriptor; the value to write (if any) is already set on the descriptor.
 */
public class WriteDescriptorOperation extends GattOperation {
	private final BluetoothGattDescriptor descriptor;

	public WriteDescriptorOperation(DeviceConnection connection, BluetoothGattDescriptor descriptor) {
		super(connection);
		this.descriptor = descriptor;
	}

	@Override
	public void execute(BleManager manager) throws BleException {
		check(gatt().writeDescriptor(descriptor), "Write descriptor");
	}
}
