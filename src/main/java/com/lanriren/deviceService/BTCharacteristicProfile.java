/*
 * Carries a BluetoothGattCharacteristic across a Parcel: writeToParcel writes the UUID,
 * properties, permissions and value, then a descriptor count followed by each descriptor, and the
 * Parcel constructor reads them back in that order into a new characteristic.
 */
package com.lanriren.deviceService;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanriren.util.UuidUtils;

import java.util.List;

/**
 * A GATT characteristic (UUID, properties, permissions, last value and its descriptors) in
 * parcelable form.
 */
public class BTCharacteristicProfile implements Parcelable {
   public static final Parcelable.Creator CREATOR = new BTCharacteristicProfileCreator();
   private final BluetoothGattCharacteristic characteristic;

   public BTCharacteristicProfile(BluetoothGattCharacteristic characteristic) {
      this.characteristic = characteristic;
   }

   public BTCharacteristicProfile(Parcel in) {
      // Java evaluates arguments left to right, so properties are read before permissions,
      // matching the order they were written.
      characteristic = new BluetoothGattCharacteristic(UuidUtils.readUuid(in), in.readInt(), in.readInt());
      // A null value written by writeByteArray reads back as null.
      characteristic.setValue(in.createByteArray());
      // The count says how many descriptor records follow; each one is consumed by
      // BTDescriptorProfile's Parcel constructor.
      int count = in.readInt();
      for (int i = 0; i < count; i++) {
         characteristic.addDescriptor(new BTDescriptorProfile(in).getDescriptor());
      }
   }

   public BluetoothGattCharacteristic getCharacteristic() {
      return characteristic;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      UuidUtils.writeUuid(characteristic.getUuid(), dest);
      dest.writeInt(characteristic.getProperties());
      dest.writeInt(characteristic.getPermissions());
      dest.writeByteArray(characteristic.getValue());
      List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
      dest.writeInt(descriptors.size());
      for (BluetoothGattDescriptor descriptor : descriptors) {
         new BTDescriptorProfile(descriptor).writeToParcel(dest, flags);
      }
   }
}
