package com.lanriren.operation;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.lanriren.command.BleCommand;
import com.lanriren.deviceService.DeviceConnection;
import com.lanriren.exception.BleException;

/**
 * Base of the queued GATT operations: checks the connection still has a GATT and turns a refused
 * request into a BleException.
 */
abstract class GattOperation implements BleCommand {
	protected final DeviceConnection connection;

	GattOperation(DeviceConnection connection) {
		this.connection = connection;
	}

	BluetoothGatt gatt() throws BleException {
		BluetoothGatt gatt = connection.getGatt();
		if (gatt == null) {
			throw new BleException(String.format("%s %s", "No GATT information", connection.getAddress()));
		}
		return gatt;
	}

	void check(boolean started, String what) throws BleException {
		if (!started) {
			throw new BleException(String.format("%s %s", what + " failed", connection.getAddress()));
		}
	}

	/**
	 * For operations that get no GATT callback: retires this command once the enqueue that started
	 * it has put it at the head of the queue.
	 */
	void finishLater() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				connection.executeNext();
			}
		});
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + connection.getAddress();
	}
}
