/*
 * Carries a GATT service across a Parcel. writeToParcel writes its UUID, its type, a
 * characteristic count and each characteristic through a BTCharacteristicProfile wrapper. The
 * Parcel constructor reads them in that order into a new BluetoothGattService, and parseServices
 * unwraps a list of these profiles back into plain services.
 */
package com.lanriren.deviceService;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanriren.util.UuidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A GATT service (UUID, type and its characteristics) in a form that travels in an Intent or
 * across the DeviceCommand binder.
 */
public class BTServiceProfile implements Parcelable {
   public static final Parcelable.Creator CREATOR = new ProfileCreator();
   private final BluetoothGattService service;

   public BTServiceProfile(BluetoothGattService service) {
      this.service = service;
   }

   public BTServiceProfile(Parcel in) {
      service = new BluetoothGattService(UuidUtils.readUuid(in), in.readInt());
      // The count written before the characteristics bounds the loop; each pass consumes one
      // characteristic's data and adds the rebuilt characteristic to the new service.
      int count = in.readInt();
      for (int i = 0; i < count; i++) {
         service.addCharacteristic(new BTCharacteristicProfile(in).getCharacteristic());
      }
   }

   /**
    * Turns a list of profiles (as sent in DeviceService.EXTRA_SERVICES) back into services.
    */
   public static ArrayList<BluetoothGattService> parseServices(ArrayList profiles) {
      ArrayList<BluetoothGattService> services = new ArrayList<BluetoothGattService>();
      // A null list, as when the extra is absent, yields an empty list. Any element that is not a
      // BTServiceProfile makes the cast throw ClassCastException.
      if (profiles != null) {
         for (Object profile : profiles) {
            services.add(((BTServiceProfile) profile).getService());
         }
      }
      return services;
   }

   public BluetoothGattService getService() {
      return service;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      UuidUtils.writeUuid(service.getUuid(), dest);
      dest.writeInt(service.getType());
      List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
      dest.writeInt(characteristics.size());
      for (BluetoothGattCharacteristic characteristic : characteristics) {
         new BTCharacteristicProfile(characteristic).writeToParcel(dest, flags);
      }
   }
}
