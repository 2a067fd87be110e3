/*
 * Parcelable.Creator for BTDescriptorProfile: the raw-typed Parcelable methods hand off to typed
 * ones, which call the Parcel constructor or allocate a typed array.
 */
package com.lanriren.deviceService;

import android.os.Parcel;
import android.os.Parcelable;

class BTDescriptorProfileCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return createProfile(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newProfileArray(size);
	}

	public BTDescriptorProfile createProfile(Parcel source) {
		return new BTDescriptorProfile(source);
	}

	public BTDescriptorProfile[] newProfileArray(int size) {
		// A new array whose slots are all null.
		return new BTDescriptorProfile[size];
	}
}
