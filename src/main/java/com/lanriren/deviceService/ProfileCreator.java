package com.lanriren.deviceService;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bluetooth service profile parcelable creator
 *
 */
class ProfileCreator implements Parcelable.Creator {
   /**
    * Creates a Bluetooth Service Profile
    * @return  Bluetooth Service Profile
    */
   public BTServiceProfile createProfile(Parcel in) {
      return new BTServiceProfile(in);
   }

   /**
    * Returns an array of nulls of the given size.
    */
   public BTServiceProfile[] newProfileArray(int size) { return new BTServiceProfile[size]; }

   /**
    * Raw Parcelable.Creator; both overrides delegate to the typed helpers.
    */
   @Override
   public Object createFromParcel(Parcel in) {
      return createProfile(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newProfileArray(size);
   }
}
