/*
 * Stand-in for the vendor wristband SDK's device (com.ble.ble_fastcode.bluetooth.WristBandDevice),
 * not served on Maven Central. Scanning and the GATT link run on Android's own
 * BluetoothAdapter/BluetoothGatt; the band's frame protocol is the vendor's and is not rebuilt
 * here: the command builders return empty frames (which WriteOneDataTask skips), and the alert
 * texts are recorded. A daily sport record the band sends (a characteristic read or notification
 * of 16 bytes or more) is read with the project's own com.a.a.model.ActivityRecord layout (date at
 * bytes 5-7, steps at bytes 8-11), the calories as the next little-endian int (bytes 12-15) and
 * the distance in metres as the one after (bytes 16-19, when sent). Like the SDK, the device
 * broadcasts com.WRISTBAND_CONNECT / com.WRISTBAND_DISCONNECT when the link comes up or goes down.
 */
package com.ble.ble_fastcode.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.a.a.model.ActivityRecord;
import com.a.a.util.ByteReader;
import com.ble.ble_fastcode.model.DailySport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WristBandDevice {
    private static WristBandDevice instance;

    private final Context context;
    private InewAgreementListener listener;
    private final Set<String> found = new HashSet<String>();
    private final List<String> alerts = new ArrayList<String>();
    private final List<byte[]> written = new ArrayList<byte[]>();
    private BluetoothGatt gatt;
    private boolean scanning;
    private boolean connected;

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (found.add(device.getAddress()) && listener != null) {
                listener.onWristBandFindNewAgreement(device);
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            connected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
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
            if (frame == null || frame.length < 16 || listener == null) {
                return;
            }
            ActivityRecord day = ActivityRecord.fromBytes(frame);
            if (day != null) {
                int distance = frame.length >= 20 ? ByteReader.bytesToInt(Arrays.copyOfRange(frame, 16, 20)) : 0;
                listener.onWristBandReadDailyData(new DailySport(day.getYear(), day.getMonth(), day.getDay(),
                        day.getStepCount(), distance, ByteReader.bytesToInt(Arrays.copyOfRange(frame, 12, 16))));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (listener != null) {
                listener.onCharacteristicWriteData();
            }
        }
    };

    private WristBandDevice(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The system's adapter, looked up on each use (null without Bluetooth). */
    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /** The process-wide device; the listener (when not null) replaces the previous one. */
    public static synchronized WristBandDevice getInstance(Context context, Handler handler, InewAgreementListener listener) {
        if (instance == null) {
            instance = new WristBandDevice(context);
        }
        if (listener != null) {
            instance.listener = listener;
        }
        return instance;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startLeScan() {
        if (adapter() == null || scanning) {
            return;
        }
        found.clear();
        scanning = adapter().startLeScan(scanCallback);
    }

    public void stopLeScan() {
        if (adapter() != null && scanning) {
            adapter().stopLeScan(scanCallback);
        }
        scanning = false;
    }

    public void connectMac(String macAddress) {
        if (adapter() != null && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            connect(adapter().getRemoteDevice(macAddress));
        }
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

    public byte[] readDialyData() {
        return new byte[0];
    }

    public byte[] readWristBandTime() {
        return new byte[0];
    }

    public byte[] getFmVersionInfo() {
        return new byte[0];
    }

    public byte[] writeWristBandDateNew() {
        return new byte[0];
    }

    public byte[] writeWristBandUserNew(int height, int weight, boolean male, int age, int targetSteps) {
        return new byte[0];
    }

    public byte[] writeWristBandMintunue() {
        return new byte[0];
    }

    public byte[] writeWristDialy() {
        return new byte[0];
    }

    public byte[] setWristBandGestureAndLight(boolean a, boolean b, boolean c, boolean d, boolean e) {
        return new byte[0];
    }

    /** Type 1 is a call, 2 an SMS (as the proxies pass them); the texts are recorded. */
    public void writeWristBandFontLibrary(Context context, int type, String text) {
        alerts.add(type + ":" + text);
    }

    public void writeWristBandPhoneAlertNew(Context context, String name) {
        alerts.add("1:" + name);
    }

    public void writeWristBandSmsAlertNew(Context context, String content) {
        alerts.add("2:" + content);
    }

    /** Called by WriteOneDataTask on the SDK's task thread. */
    public synchronized void writeData(byte[] data) {
        written.add(data);
    }
}
