package com.garriza.health.chart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chart point: its value, its index on the x axis and any data the chart reads back
 * (the bar chart stores whether the point is today).
 */
public class Entry implements Parcelable {

  public static final Parcelable.Creator CREATOR = new EntryCreator();

  private float value;
  private int xIndex;
  private Object data;

  public Entry(float value, int xIndex) {
    this.value = value;
    this.xIndex = xIndex;
  }

  protected Entry(Parcel in) {
    this.value = in.readFloat();
    this.xIndex = in.readInt();
    this.data = in.readValue(Entry.class.getClassLoader());
  }

  public float getValue() {
    return value;
  }

  public Object getData() {
    return data;
  }

  public void setData(Object data) {
    this.data = data;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(value);
    dest.writeInt(xIndex);
    dest.writeValue(data);
  }
}
