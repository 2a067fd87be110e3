/*
 * Parcelable.Creator for BTCharacteristicProfile: each Parcelable entry point forwards to a typed
 * method, which either rebuilds a profile through its Parcel constructor or makes a typed array.
 */
package com.lanriren.deviceService;

import android.os.Parcel;
import android.os.Parcelable;

class BTCharacteristicProfileCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		// Handing off to createProfile lets Java callers get a BTCharacteristicProfile without a
		// cast from Object.
		return createProfile(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newProfileArray(size);
	}

	public BTCharacteristicProfile createProfile(Parcel source) {
		return new BTCharacteristicProfile(source);
	}

	public BTCharacteristicProfile[] newProfileArray(int size) {
		// The slots start as null; the Parcel machinery fills them in afterwards.
		return new BTCharacteristicProfile[size];
	}
}
