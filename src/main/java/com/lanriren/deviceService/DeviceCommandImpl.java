/*
 * Carries out each DeviceCommand on the static BleManager and scan state held in DeviceService,
 * first turning UUID strings into UUID objects. Each per-device call catches any Exception,
 * including the IllegalArgumentException that UUID.fromString throws for a malformed string. It
 * reports the exception through service.broadcastError with a per-operation code instead of
 * throwing back to the Binder caller. Service and characteristic lists are wrapped in profile
 * objects and sent as broadcast intents. startScan stores its parsed UUIDs and timeout in
 * DeviceService so that resumeScan can repeat the same scan later.
 */
package com.lanriren.deviceService;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;

import java.util.ArrayList;
import java.util.UUID;

public class DeviceCommandImpl extends DeviceCommandStub {

   /**
    * Used only to send broadcasts; the manager and the scan state are reached statically through
    * DeviceService.
    */
   final DeviceService service;

   public DeviceCommandImpl(DeviceService service) {
      this.service = service;
   }

   @Override
   public void resumeScan()  {
      // The flag is set before the manager call, so isScanning reports true at once. The UUIDs and
      // timeout are those left by the last startScan. There is no catch here, so a manager
      // exception reaches the caller.
      DeviceService.scanning = true;
      DeviceService.bleManager.startScan(DeviceService.scanUuids, DeviceService.scanTimeout);
   }

   @Override
   public void connect(String deviceAddress) {

      try {
         // Passes 0 as the timeout. Failures here are reported as 103, while connectWithTimeout
         // uses 107.
         DeviceService.bleManager.connect(deviceAddress, 0);
      } catch (Exception e) {
         service.broadcastError(103, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public void connectWithTimeout(String deviceAddress, long timeout) {
      try {
         DeviceService.bleManager.connect(deviceAddress, timeout);
      } catch (Exception e) {
         service.broadcastError(107, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public void getCharacteristics(String deviceAddress, String service_) {
      try {
         // Copies the manager's collection into a list, then wraps each characteristic in a
         // BTCharacteristicProfile so that the whole list can travel as an Intent extra. A bad
         // address or UUID lands in the catch as code 108.
         ArrayList<BluetoothGattCharacteristic> characteristics =
             new ArrayList<>(DeviceService.bleManager.getCharacteristics(deviceAddress, UUID.fromString(service_)));
         ArrayList<BTCharacteristicProfile> serviceProfiles = new ArrayList<>(characteristics.size());
         for (BluetoothGattCharacteristic gattCharacteristic : characteristics) {
            serviceProfiles.add(new BTCharacteristicProfile(gattCharacteristic));
         }
         Intent intent = new Intent(DeviceService.ACTION_CHARACTERISTICS);
         intent.putExtra(DeviceService.EXTRA_CHARACTERISTICS, serviceProfiles);
         service.sendBroadcast(intent);
      } catch (Exception e) {
         service.broadcastError(108, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public void readCharacteristic(String deviceAddress, String service_, String characteristic) {
      try {
         DeviceService.bleManager.readCharacteristic(deviceAddress, UUID.fromString(service_), UUID.fromString(characteristic));
      } catch (Exception e) {
         service.broadcastError(112, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public void writeCharacteristicWithOptions(String deviceAddress, String service_, String characteristic, int writeType, int offset, int length ) {
      try {
         DeviceService.bleManager.writeCharacteristicWithOptions(deviceAddress, UUID.fromString(service_), UUID.fromString(characteristic), writeType, offset, length);
      } catch (Exception e) {
         service.broadcastError(111, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public void readDescriptor(String deviceAddress, String service_, String characteristic, String descriptor) {
      try {
         DeviceService.bleManager.readDescriptor(deviceAddress, UUID.fromString(service_), UUID.fromString(characteristic), UUID.fromString(descriptor));
      } catch (Exception e) {
         service.broadcastError(113, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public void writeDescriptor(String deviceAddress, String service_, String characteristic, String descriptor, byte[] value) {
      try {
         DeviceService.bleManager.writeDescriptor(deviceAddress, UUID.fromString(service_), UUID.fromString(characteristic), UUID.fromString(descriptor), value);
      } catch (Exception e) {
         service.broadcastError(110, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public void setCharacteristicNotification(String deviceAddress, String service_, String characteristic, boolean enabled) {
      try {
         DeviceService.bleManager.setCharacteristicNotification(deviceAddress, UUID.fromString(service_), UUID.fromString(characteristic), enabled);
      } catch (Exception e) {
         service.broadcastError(109, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public void writeCharacteristic(String deviceAddress, String service_, String characteristic, byte[] value) {
      try {
         // Code 111 is shared by all three write variants, so a listener cannot tell them apart by
         // code alone.
         DeviceService.bleManager.writeCharacteristic(deviceAddress, UUID.fromString(service_), UUID.fromString(characteristic), value);
      } catch (Exception e) {
         service.broadcastError(111, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public void startScan(String[] uuids, int timeout)  {
      // ACTION_SCAN_STARTED goes out before the UUIDs are parsed. A malformed UUID string then
      // throws out of this method, which has no catch, after the broadcast has already been sent.
      Intent intent = new Intent(DeviceService.ACTION_SCAN_STARTED);
      service.sendBroadcast(intent);
      UUID[] parsed;
      // A null array stays null and is stored and passed to the manager as is. An empty array
      // yields an empty UUID array.
      if (uuids != null) {
         parsed = new UUID[uuids.length];
         for (int i = 0; i < uuids.length; i++) {
            parsed[i] = UUID.fromString(uuids[i]);
         }
      } else {
         parsed = null;
      }
      // Saved before scanning so that resumeScan can restart with the same filter and timeout.
      DeviceService.scanTimeout = timeout;
      DeviceService.scanUuids = parsed;
      DeviceService.scanning = true;
      DeviceService.bleManager.startScan(DeviceService.scanUuids, DeviceService.scanTimeout);
   }

   @Override
   public void stopScan()  {
      // The flag is cleared before the manager call, so isScanning reports false even if stopScan
      // throws.
      DeviceService.scanning = false;
      DeviceService.bleManager.stopScan();
   }

   @Override
   public void disconnect(String deviceAddress) {
      try {
         DeviceService.bleManager.disconnect(deviceAddress);
      } catch (Exception e) {
         service.broadcastError(122, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public void writeCharacteristicString(String deviceAddress, String service_, String characteristic, String value) {
      try {
         DeviceService.bleManager.writeCharacteristic(deviceAddress, UUID.fromString(service_), UUID.fromString(characteristic), value);
      } catch (Exception e) {
         service.broadcastError(111, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public void getServices(String deviceAddress) {
      try {
         // The same wrapping as getCharacteristics, but with BTServiceProfile. Errors share code
         // 105 with the service-discovery failure in ConnectionGattCallback.
         ArrayList<BluetoothGattService> services =
             new ArrayList<>(DeviceService.bleManager.getServices(deviceAddress));
         ArrayList<BTServiceProfile> serviceProfiles = new ArrayList<>(services.size());
         for (BluetoothGattService gattService : services) {
            serviceProfiles.add(new BTServiceProfile(gattService));
         }
         Intent intent = new Intent(DeviceService.ACTION_SERVICES);
         intent.putExtra(DeviceService.EXTRA_SERVICES, serviceProfiles);
         service.sendBroadcast(intent);
      } catch (Exception e) {
         service.broadcastError(105, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public boolean isScanning() {
      return DeviceService.scanning;
   }

   @Override
   public void close(String deviceAddress) {
      try {
         DeviceService.bleManager.close(deviceAddress);
      } catch (Exception e) {
         service.broadcastError(123, e.getMessage(), deviceAddress);
      }
   }

   @Override
   public boolean isConnected(String deviceAddress) {
      // Starts false, so a failed lookup broadcasts 121 and answers not connected.
      boolean result = false;
      try {
         result = DeviceService.bleManager.isConnected(deviceAddress);
      } catch (Exception e) {
         service.broadcastError(121, e.getMessage(), deviceAddress);
      }
      return result;
   }

   @Override
   public int getConnectionState(String deviceAddress) {
      // 0 equals BluetoothProfile.STATE_DISCONNECTED, so a failed lookup broadcasts 121 and looks
      // like a disconnected device.
      int result = 0;
      try {
         result = DeviceService.bleManager.getConnectionState(deviceAddress);
      } catch (Exception e) {
         service.broadcastError(121, e.getMessage(), deviceAddress);
      }
      return result;
   }
}
