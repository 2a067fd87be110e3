/*
 * Wraps a BluetoothGattDescriptor so it can be written to a Parcel and rebuilt. writeToParcel
 * writes the UUID, the permissions int and the value bytes, and the Parcel constructor reads them
 * back in that same order to build a new descriptor.
 */
package com.lanriren.deviceService;

import android.bluetooth.BluetoothGattDescriptor;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanriren.util.UuidUtils;

/**
 * A GATT descriptor (UUID, permissions and last value) in parcelable form.
 */
public class BTDescriptorProfile implements Parcelable {
   public static final Parcelable.Creator CREATOR = new BTDescriptorProfileCreator();
   private final BluetoothGattDescriptor descriptor;

   public BTDescriptorProfile(BluetoothGattDescriptor descriptor) {
      this.descriptor = descriptor;
   }

   public BTDescriptorProfile(Parcel in) {
      // The UUID must be read first and the permissions second, matching the order writeToParcel
      // writes them.
      descriptor = new BluetoothGattDescriptor(UuidUtils.readUuid(in), in.readInt());
      descriptor.setValue(in.createByteArray());
   }

   public BluetoothGattDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      UuidUtils.writeUuid(descriptor.getUuid(), dest);
      dest.writeInt(descriptor.getPermissions());
      dest.writeByteArray(descriptor.getValue());
   }
}
