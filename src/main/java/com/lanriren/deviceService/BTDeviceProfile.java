/*
 * Snapshots a device, its connection state and the services of its GATT for a Parcel.
 * writeToParcel writes the device, the state, a service count and then each service in place. The
 * Parcel constructor reads them back in the same order and rebuilds each service through
 * BTServiceProfile's Parcel constructor.
 */
package com.lanriren.deviceService;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A registered device with its connection state and the services known on its GATT, in
 * parcelable form.
 */
public class BTDeviceProfile implements Parcelable {
   public static final Parcelable.Creator CREATOR = new BTDeviceProfileCreator();
   private final BluetoothDevice device;
   private final int connectionState;
   private final ArrayList<BTServiceProfile> services = new ArrayList<BTServiceProfile>();

   public BTDeviceProfile(BluetoothDevice device, BluetoothGatt gatt, int connectionState) {
      this.device = device;
      this.connectionState = connectionState;
      // A null GATT leaves the service list empty, and a count of 0 is then written.
      if (gatt != null) {
         for (BluetoothGattService service : gatt.getServices()) {
            services.add(new BTServiceProfile(service));
         }
      }
   }

   public BTDeviceProfile(Parcel in) {
      device = in.readParcelable(BluetoothDevice.class.getClassLoader());
      connectionState = in.readInt();
      int count = in.readInt();
      for (int i = 0; i < count; i++) {
         services.add(new BTServiceProfile(in));
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(device, flags);
      dest.writeInt(connectionState);
      // Services are written inline, without a class name. The count is what tells the reader how
      // many BTServiceProfile(Parcel) calls to make.
      dest.writeInt(services.size());
      for (BTServiceProfile service : services) {
         service.writeToParcel(dest, flags);
      }
   }
}
