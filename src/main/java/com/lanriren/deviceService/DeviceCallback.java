package com.lanriren.deviceService;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/**
 * Provides ble managed device related callback methods
 * for Activities and Fragments
 */
public interface DeviceCallback {
   /**
    * Called to indicate that scanning has started
    */
   public void onScanStarted();

   /**
    * Called to indicate scanning has completed
    */
   public void onScanStopped();

   /**
    * Called to indicate a device was discovered during a BLE scan
    * @param device the Bluetooth LE device that has been discovered
    */
   public void onDeviceDiscovered(BluetoothDevice device);

   /**
    * Called by the manager to indicate that the device has disconnected and will retry the connect action
    * @param device  device that is attempting to reconnect
    * @param retriesLeft  number of reconnect retries available
    */
   public void onRetryConnect(BluetoothDevice device, int retriesLeft);

   /**
    * Called to indicate device has disconnected
    * @param device Bluetooth LE device that was disconnected
    */
   public void onDeviceDisconnected(BluetoothDevice device);

   /**
    * Called on connection state changed
    * @param device device connection state is for
    * @param gatt   Bluetooth LE gatt for device
    * @param newState  new connection state
    */
   public void onConnectionStateChanged(BluetoothDevice device, BluetoothGatt gatt, int newState);

   /**
    * Internal manager callback for when Bluetooth Services are discovered on a device
    * @param device  device
    * @param gatt    Bluetooth GATT
    */
   public void onServicesDiscovered(BluetoothDevice device, BluetoothGatt gatt);

   /**
    * Called on completion of a characteristic read operation
    * @param device  device being read
    * @param gatt    gatt instance being read
    * @param characteristic  characteristic
    */
   public void onCharacteristicRead(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

   /**
    * Called when the value of a characteristic has changed
    * @param device     the device the characteristic belongs to
    * @param gatt       gatt instance for the changed characteristic
    * @param characteristic   characteristic
    */
   public void onCharacteristicChanged(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
   /**
    * Receives the GATT status unfiltered, so failed writes arrive here as well.
    */
   public void onCharacteristicWrite(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
   /**
    * Carries no status; it is called for failed reads as well.
    */
   public void onDescriptorRead(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattDescriptor descriptor);
   /**
    * Receives the GATT status unfiltered, as onCharacteristicWrite does.
    */
   public void onDescriptorWrite(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);
   /**
    * status is the raw GATT status of the RSSI read.
    */
   public void onRssiRead(BluetoothDevice device, int rssi, int status);
   /**
    * code is a numeric error category, for example 101 for a command that failed to start, 102 for
    * a connection timeout and 104 for a bad connection status; deviceAddress identifies the
    * device.
    */
   public void onError(int code, String message, String deviceAddress);
}
