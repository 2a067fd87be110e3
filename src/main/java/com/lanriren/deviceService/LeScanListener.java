package com.lanriren.deviceService;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.lanriren.util.ByteUtils;
import com.lanriren.util.HexUtils;
import com.lanriren.util.UuidUtils;

import java.util.UUID;

/**
 * Operates as the onLeScan callback and handles the actual discovery
 * of BLE devices
 *
 */
class LeScanListener implements BluetoothAdapter.LeScanCallback {
   final BleManager manager;
   /**
    * Constructs the scan listener
    * @param manager  BleManager instance
    */
   LeScanListener(BleManager manager) {
      this.manager = manager;
   }

   /**
    * Called on BLE device scan results, creates a DeviceConnection for the device if it matches
    * @param device      the scan result
    * @param rssi        received signal strength
    * @param scanRecord  the scanRecord
    */
   @Override
   public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

      UUID uuid = null;

      // Needs at least 21 bytes: 16 are copied from offset 5 and reversed before building the
      // UUID. Shorter or null records leave uuid null.
      if (scanRecord != null && scanRecord.length >= 5 + 16) {
         byte[] input = new byte[16];

         for (int i=0; i<16; i++) {
            input[i] = scanRecord[i+5];
         }

         byte[] reversed = ByteUtils.reverse(input);
         uuid = UuidUtils.uuidFromBytes(reversed, 0);

         Log.d(BleManager.TAG, "UUID bytes = " + HexUtils.toHexString(reversed)
             + "\nreversed = " + HexUtils.toHexString(input)
             + "\nonLeScan UUID = "
             + uuid.toString());
      }

      boolean matches = false;
      // A null filter accepts every device; with a filter set, a record that yields no UUID never
      // matches.
      if (manager.serviceUuids != null) {
         for (UUID scanUuid : manager.serviceUuids) {
            if (uuid != null && uuid.equals(scanUuid)) {
               matches = true;
            }
         }
      } else {
         matches = true;
      }
      if (matches) {
         // Each device is added and reported once; later scan results for it are ignored.
         if (! manager.isRegistered(device)) {
            manager.devices.add(new DeviceConnection(manager, device));
            manager.callback.onDeviceDiscovered(device);
         }
      }
   }
}
