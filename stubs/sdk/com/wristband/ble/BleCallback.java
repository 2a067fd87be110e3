/*
 * Stand-in for the vendor wristband SDK's callback interface (com.wristband.ble.BleCallback), not
 * served on Maven Central: the events BraceletProxy receives from com.wristband.ble.BleManager.
 * Device info and reminders use the project's own copies in com.a.a.model.
 */
package com.wristband.ble;

import android.bluetooth.BluetoothDevice;

import com.a.a.model.DeviceInfo;
import com.a.a.model.RemindData;
import com.band.sdk.model.ActivityRecord;

public interface BleCallback {
    void onReady();

    void onDeviceFound(BluetoothDevice device);

    void onSportData(ActivityRecord record);

    void onDeviceInfo(DeviceInfo deviceInfo);

    void onRemindData(RemindData remindData);
}
