/*
 * Unpacks a characteristic-change broadcast into typed arguments for subclasses. It rebuilds the
 * service from the parcelable profile and finds the characteristic in it by UUID. It then passes
 * both, with the address, value and status, to onCharacteristicChanged.
 */
package com.lanriren.receivers;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanriren.deviceService.BTServiceProfile;
import com.lanriren.deviceService.DeviceService;

import java.util.UUID;

/**
 * Receives DeviceService.ACTION_CHARACTERISTIC_CHANGED and hands subclasses the device address,
 * the service, the characteristic, its new value and the GATT status.
 */
public abstract class CharacteristicReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		BTServiceProfile profile = intent.getParcelableExtra(DeviceService.EXTRA_SERVICE);
		String uuid = intent.getStringExtra(DeviceService.EXTRA_CHARACTERISTIC);
		// Broadcasts without the service or the characteristic UUID are dropped without calling
		// the subclass.
		if (profile == null || uuid == null) {
			return;
		}
		BluetoothGattService service = profile.getService();
		// getCharacteristic returns null when the rebuilt service lacks that UUID. A missing
		// status defaults to 0, the value of GATT_SUCCESS.
		onCharacteristicChanged(intent.getStringExtra(DeviceService.EXTRA_ADDRESS), service,
				service.getCharacteristic(UUID.fromString(uuid)),
				intent.getByteArrayExtra(DeviceService.EXTRA_VALUE),
				intent.getIntExtra(DeviceService.EXTRA_STATUS, 0));
	}

	public abstract void onCharacteristicChanged(String address, BluetoothGattService service,
			BluetoothGattCharacteristic characteristic, byte[] data, int status);
}
