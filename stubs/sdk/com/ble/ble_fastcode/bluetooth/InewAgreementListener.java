/*
 * Stand-in for the vendor wristband SDK's listener (com.ble.ble_fastcode.bluetooth.InewAgreementListener),
 * not served on Maven Central: the events WristBandDevice reports to GuanZhongBandProxy, BandProxy
 * and BleHelper.
 */
package com.ble.ble_fastcode.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.ble.ble_fastcode.model.DailySport;
import com.ble.ble_fastcode.model.FMdeviceInfo;
import com.ble.ble_fastcode.model.LocalSport;

public interface InewAgreementListener {
    void onWristBandFindNewAgreement(BluetoothDevice device);

    void onCharacteristicWriteData();

    void onWristBandReadDailyData(DailySport sport);

    void onWristBandReading(LocalSport sport);

    void deviceInfoMessage(FMdeviceInfo info);
}
