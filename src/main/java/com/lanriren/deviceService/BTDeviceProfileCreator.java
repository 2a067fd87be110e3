/*
 * Parcelable.Creator for BTDeviceProfile: the Object-returning Parcelable methods call typed
 * methods that rebuild from a Parcel or allocate an array.
 */
package com.lanriren.deviceService;

import android.os.Parcel;
import android.os.Parcelable;

class BTDeviceProfileCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return createProfile(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newProfileArray(size);
	}

	public BTDeviceProfile createProfile(Parcel source) {
		return new BTDeviceProfile(source);
	}
	public BTDeviceProfile[] newProfileArray(int size) {
		// Every slot starts as null.
		return new BTDeviceProfile[size];
	}
}
