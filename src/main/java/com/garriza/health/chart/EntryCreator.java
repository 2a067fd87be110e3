/*
 * A Parcelable creator that rebuilds an Entry through Entry's Parcel constructor and makes Entry
 * arrays of the requested size.
 */
package com.garriza.health.chart;

import android.os.Parcel;
import android.os.Parcelable;

final class EntryCreator
    implements Parcelable.Creator {

  public Entry createEntry(Parcel source) {
    return new Entry(source);
  }

  public Entry[] newEntryArray(int size) {
    return new Entry[size];
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return createEntry(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newEntryArray(size);
  }

}
