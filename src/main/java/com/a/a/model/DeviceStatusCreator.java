/*
 * Raw Parcelable.Creator that rebuilds ActivityRecord objects from a Parcel; the interface methods
 * forward to typed helpers, so callers using the interface get Object and must cast.
 */
package com.a.a.model;

import android.os.Parcel;
import android.os.Parcelable;

class DeviceStatusCreator implements Parcelable.Creator
{
    public ActivityRecord readFromParcel(Parcel in) {
        return new ActivityRecord(in);
    }

    public ActivityRecord[] createArray(int size) {
        return new ActivityRecord[size];

    }


	@Override
	public Object createFromParcel(Parcel source) {
		return readFromParcel(source);
	}


	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
