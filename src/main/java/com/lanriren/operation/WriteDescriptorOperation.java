package com.lanriren.operation;

import android.bluetooth.BluetoothGattDescriptor;

import com.lanriren.deviceService.BleManager;
import com.lanriren.deviceService.DeviceConnection;
import com.lanriren.exception.BleException;

/**
 * Queued GATT write descriptor. The value set on the descriptor when the write is queued is kept
 * here and put back when the write runs, as a later write may have set another meanwhile.
 */
public class WriteDescriptorOperation extends GattOperation {
	private final BluetoothGattDescriptor descriptor;
	private final byte[] value;

	public WriteDescriptorOperation(DeviceConnection connection, BluetoothGattDescriptor descriptor) {
		super(connection);
		this.descriptor = descriptor;
		this.value = descriptor.getValue() == null ? null : descriptor.getValue().clone();
	}

	@Override
	public void execute(BleManager manager) throws BleException {
		descriptor.setValue(value);
		check(gatt().writeDescriptor(descriptor), "Write descriptor");
	}
}
