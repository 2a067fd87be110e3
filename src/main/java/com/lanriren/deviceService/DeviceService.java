/*
 * Runs the BLE work for bound clients. onCreate builds the binder and, when possible, one
 * BleManager whose callbacks come back into ServiceCallback. ServiceCallback rebroadcasts the
 * relevant events as Intents carrying parcelable profiles and plain extras. The manager and scan
 * settings live in static fields, so every binder and callback in the process reads the same
 * state. onDestroy stops the scan, closes the connections and clears the manager.
 */
package com.lanriren.deviceService;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.lanriren.exception.BleException;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Bound service that owns the process's BleManager. Clients drive it through the DeviceCommand
 * binder (DeviceCommandImpl) and hear back through broadcasts: ACTION_DEVICE_FOUND,
 * ACTION_CONNECTION_STATE_CHANGED, ACTION_SERVICES_DISCOVERED, ACTION_CHARACTERISTIC_CHANGED and
 * ACTION_ERROR.
 */
public class DeviceService extends Service {
   static final String TAG = DeviceService.class.getSimpleName();

   public static final String ACTION_SCAN_STARTED = "com.lanriren.deviceService.ACTION_SCAN_STARTED";
   public static final String ACTION_DEVICE_FOUND = "com.lanriren.deviceService.ACTION_DEVICE_FOUND";
   public static final String ACTION_CONNECTION_STATE_CHANGED = "com.lanriren.deviceService.ACTION_CONNECTION_STATE_CHANGED";
   public static final String ACTION_SERVICES_DISCOVERED = "com.lanriren.deviceService.ACTION_SERVICES_DISCOVERED";
   public static final String ACTION_SERVICES = "com.lanriren.deviceService.ACTION_SERVICES";
   public static final String ACTION_CHARACTERISTICS = "com.lanriren.deviceService.ACTION_CHARACTERISTICS";
   public static final String ACTION_CHARACTERISTIC_CHANGED = "com.lanriren.deviceService.ACTION_CHARACTERISTIC_CHANGED";
   public static final String ACTION_ERROR = "com.lanriren.deviceService.ACTION_ERROR";

   /**
    * Extra keys share the actions' package prefix. EXTRA_ADDRESS goes on connection-state,
    * services-discovered, characteristic-changed and error broadcasts, while ACTION_DEVICE_FOUND
    * carries the whole BluetoothDevice under EXTRA_DEVICE instead.
    */
   public static final String EXTRA_DEVICE = "com.lanriren.deviceService.EXTRA_DEVICE";
   public static final String EXTRA_ADDRESS = "com.lanriren.deviceService.EXTRA_ADDRESS";
   public static final String EXTRA_CONNECTION_STATE = "com.lanriren.deviceService.EXTRA_CONNECTION_STATE";
   /**
    * Holds an ArrayList of BTServiceProfile, one per service of the GATT.
    */
   public static final String EXTRA_SERVICES = "com.lanriren.deviceService.EXTRA_SERVICES";
   public static final String EXTRA_CHARACTERISTICS = "com.lanriren.deviceService.EXTRA_CHARACTERISTICS";
   /** ACTION_CHARACTERISTIC_CHANGED: the owning service (BTServiceProfile), characteristic UUID, value and GATT status. */
   public static final String EXTRA_SERVICE = "com.lanriren.deviceService.EXTRA_SERVICE";
   public static final String EXTRA_CHARACTERISTIC = "com.lanriren.deviceService.EXTRA_CHARACTERISTIC";
   public static final String EXTRA_VALUE = "com.lanriren.deviceService.EXTRA_VALUE";
   public static final String EXTRA_STATUS = "com.lanriren.deviceService.EXTRA_STATUS";
   /** ACTION_ERROR: numeric code (see DeviceCallback.onError) and message. */
   public static final String EXTRA_ERROR_CODE = "com.lanriren.deviceService.EXTRA_ERROR_CODE";
   public static final String EXTRA_ERROR_MESSAGE = "com.lanriren.deviceService.EXTRA_ERROR_MESSAGE";

   /**
    * Shared by every binder call; null when the device has no Bluetooth adapter, or once the
    * service is destroyed.
    */
   static BleManager bleManager;
   /** Filter and duration (ms) of the last startScan, reused by resumeScan. */
   static UUID[] scanUuids;
   static int scanTimeout;
   static boolean scanning;

   private DeviceCommandImpl binder;

   @Override
   public void onCreate() {
      super.onCreate();
      // The binder is made before the manager, so onBind returns a binder even when BleManager
      // construction throws.
      binder = new DeviceCommandImpl(this);
      try {
         // A BleException is only logged and leaves bleManager unassigned by this call, so the
         // service still starts and binds.
         bleManager = new BleManager(this, new ServiceCallback());
      } catch (BleException e) {
         Log.e(TAG, "BleManager not available: " + e.getMessage());
      }
   }

   @Override
   public IBinder onBind(Intent intent) {
      return binder;
   }

   /** The last client has gone: the scan stops, every GATT link closes and the manager goes. */
   @Override
   public void onDestroy() {
      if (bleManager != null) {
         // The scan stops first, then the connections close. The field is cleared only after both,
         // so the static reference never points at a manager that has been shut down.
         bleManager.stopScan();
         bleManager.closeConnections();
         bleManager = null;
      }
      super.onDestroy();
   }

   void broadcastError(int code, String message, String deviceAddress) {
      // Each error is logged before it is broadcast. deviceAddress may be null for errors not tied
      // to a device, and it is then put as a null extra.
      Log.w(TAG, "error " + code + " " + message + " " + deviceAddress);
      Intent intent = new Intent(ACTION_ERROR);
      intent.putExtra(EXTRA_ERROR_CODE, code);
      intent.putExtra(EXTRA_ERROR_MESSAGE, message);
      intent.putExtra(EXTRA_ADDRESS, deviceAddress);
      sendBroadcast(intent);
   }

   /**
    * Turns the manager's callbacks into the service's broadcasts.
    */
   class ServiceCallback implements DeviceCallback {
      @Override
      public void onScanStarted() {
         Log.d(TAG, "scan started");
      }

      @Override
      public void onScanStopped() {
         // The shared flag is reset when the manager reports that the scan has ended;
         // onScanStarted does not touch it.
         scanning = false;
      }

      @Override
      public void onDeviceDiscovered(BluetoothDevice device) {
         Intent intent = new Intent(ACTION_DEVICE_FOUND);
         // BluetoothDevice is Parcelable, so the whole device object travels in the Intent.
         intent.putExtra(EXTRA_DEVICE, device);
         sendBroadcast(intent);
      }

      @Override
      public void onRetryConnect(BluetoothDevice device, int retriesLeft) {
         Log.d(TAG, "retry connect " + device.getAddress() + " left " + retriesLeft);
      }

      @Override
      public void onDeviceDisconnected(BluetoothDevice device) {
         Log.d(TAG, "gave up on " + device.getAddress());
      }

      @Override
      public void onConnectionStateChanged(BluetoothDevice device, BluetoothGatt gatt, int newState) {
         // Only the address and the new state are broadcast; the gatt argument is not sent.
         Intent intent = new Intent(ACTION_CONNECTION_STATE_CHANGED);
         intent.putExtra(EXTRA_ADDRESS, device.getAddress());
         intent.putExtra(EXTRA_CONNECTION_STATE, newState);
         sendBroadcast(intent);
      }

      @Override
      public void onServicesDiscovered(BluetoothDevice device, BluetoothGatt gatt) {
         // Each service of the GATT is wrapped so the list can go into the Intent as a parcelable
         // ArrayList; receivers unwrap it with BTServiceProfile.parseServices.
         ArrayList<BTServiceProfile> services = new ArrayList<BTServiceProfile>();
         for (BluetoothGattService service : gatt.getServices()) {
            services.add(new BTServiceProfile(service));
         }
         Intent intent = new Intent(ACTION_SERVICES_DISCOVERED);
         intent.putExtra(EXTRA_ADDRESS, device.getAddress());
         intent.putExtra(EXTRA_SERVICES, services);
         sendBroadcast(intent);
      }

      @Override
      public void onCharacteristicRead(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
         Log.d(TAG, "read " + characteristic.getUuid());
      }

      @Override
      public void onCharacteristicChanged(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
         Intent intent = new Intent(ACTION_CHARACTERISTIC_CHANGED);
         intent.putExtra(EXTRA_ADDRESS, device.getAddress());
         // The whole owning service goes along, not just the characteristic. A receiver can then
         // rebuild the service and find the characteristic in it by the UUID string sent next.
         intent.putExtra(EXTRA_SERVICE, new BTServiceProfile(characteristic.getService()));
         intent.putExtra(EXTRA_CHARACTERISTIC, characteristic.getUuid().toString());
         // The value is read from the characteristic at the time of the broadcast.
         intent.putExtra(EXTRA_VALUE, characteristic.getValue());
         // A notification carries no status of its own.
         intent.putExtra(EXTRA_STATUS, BluetoothGatt.GATT_SUCCESS);
         sendBroadcast(intent);
      }

      @Override
      public void onCharacteristicWrite(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
         Log.d(TAG, "wrote " + characteristic.getUuid() + " status " + status);
      }

      @Override
      public void onDescriptorRead(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
         Log.d(TAG, "read descriptor " + descriptor.getUuid());
      }

      @Override
      public void onDescriptorWrite(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
         Log.d(TAG, "wrote descriptor " + descriptor.getUuid() + " status " + status);
      }

      @Override
      public void onRssiRead(BluetoothDevice device, int rssi, int status) {
         Log.d(TAG, "rssi " + device.getAddress() + " " + rssi);
      }

      @Override
      public void onError(int code, String message, String deviceAddress) {
         // Manager errors become ACTION_ERROR broadcasts through broadcastError, which also logs
         // them.
         broadcastError(code, message, deviceAddress);
      }
   }
}
