/*
 * Stand-in for the vendor wristband SDK's manager (com.wristband.ble.BleManager), not served on
 * Maven Central. Scanning and the GATT link run on Android's own BluetoothAdapter/BluetoothGatt;
 * the band's frame protocol is the vendor's and is not rebuilt here: build* return empty frames
 * (which com.a.a.task.BleCommand skips), and sendMessage/writeData record what they were given.
 * A daily sport record the band sends (a characteristic read or notification of 16 bytes or more)
 * is read with the project's own com.a.a.model.ActivityRecord layout (steps at bytes 8-11), the
 * calories as the next little-endian int (bytes 12-15). Like the SDK, the manager broadcasts
 * com.WRISTBAND_CONNECT / com.WRISTBAND_DISCONNECT when the link comes up or goes down.
 */
package com.wristband.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.a.a.gatt.ProtocolState;
import com.a.a.util.ByteReader;
import com.band.sdk.model.ActivityRecord;

import java.util.Arrays;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BleManager {
    private static BleManager instance;

    private Context context;
    private BleCallback callback;
    private final Set<String> found = new HashSet<String>();
    private final Map<Integer, String> messages = new HashMap<Integer, String>();
    private final List<byte[]> written = new ArrayList<byte[]>();
    private BluetoothGatt gatt;
    private String targetName;
    private boolean scanning;
    private boolean connected;

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (found.add(device.getAddress()) && callback != null) {
                callback.onDeviceFound(device);
            }
            if (targetName != null && (targetName.equals(device.getName()) || targetName.equals(device.getAddress()))) {
                targetName = null;
                stopScan();
                connect(device);
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            connected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
            ProtocolState.connected = connected;
            if (connected) {
                g.discoverServices();
            } else {
                context.sendBroadcast(new Intent("com.WRISTBAND_DISCONNECT"));
                g.close();
                if (gatt == g) {
                    gatt = null;
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                context.sendBroadcast(new Intent("com.WRISTBAND_CONNECT"));
                if (callback != null) {
                    callback.onReady();
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onCharacteristicChanged(g, c);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] frame = c.getValue();
            if (frame == null || frame.length < 16 || callback == null) {
                return;
            }
            com.a.a.model.ActivityRecord day = com.a.a.model.ActivityRecord.fromBytes(frame);
            if (day != null) {
                callback.onSportData(new ActivityRecord(day.getStepCount(),
                        ByteReader.bytesToInt(Arrays.copyOfRange(frame, 12, 16))));
            }
        }
    };

    private BleManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The system's adapter, looked up on each use (null without Bluetooth). */
    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /** The process-wide manager; the callback (when not null) replaces the previous one. */
    public static synchronized BleManager getInstance(Context context, Handler handler, BleCallback callback) {
        BleManager manager = getInstance(context);
        if (callback != null) {
            manager.callback = callback;
        }
        return manager;
    }

    public static synchronized BleManager getInstance(Context context) {
        if (instance == null) {
            instance = new BleManager(context);
        }
        return instance;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startScan() {
        if (adapter() == null || scanning) {
            return;
        }
        found.clear();
        scanning = adapter().startLeScan(scanCallback);
    }

    public void stopScan() {
        if (adapter() != null && scanning) {
            adapter().stopLeScan(scanCallback);
        }
        scanning = false;
    }

    /** Scans until a device with this name (or address) shows up, then connects to it. */
    public void connectByName(String name) {
        targetName = name;
        startScan();
    }

    public void connect(BluetoothDevice device) {
        if (gatt != null) {
            gatt.close();
        }
        gatt = device.connectGatt(context, false, gattCallback);
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /** Type 1 carries the device name, type 2 the address; the latest text per type is kept. */
    public void sendMessage(Context context, int type, String text) {
        messages.put(type, text);
    }

    public byte[] buildStatusRequest() {
        return new byte[0];
    }

    public byte[] buildCommand() {
        return new byte[0];
    }

    public void writeData(byte[] data) {
        written.add(data);
    }
}
