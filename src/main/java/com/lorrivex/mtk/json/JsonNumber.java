package com.lorrivex.mtk.json;

import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.util.Dumper;

/**
 * json 'java number' wrapper. <br />
 * 
 * Values are kept as 'string' values to prevent loss of precision sending
 * through javascript.
 * 
 */
public class JsonNumber extends JsonValue {

  /**
   * json number as a string (to prevent loss of precision subtleties).
   * 
   */
  private String value;

  public JsonNumber(String value) {
    this.value = value;
  }

  // Note: 'long' primitive are passed as strings so don't lose
  // precision when sent across javascript
  public JsonNumber(Long value) {
    this.value = (value == null) ? null : String.valueOf(value.longValue());
  }

  // Note: 'integer' primitive are passed as strings so don't lose
  // precision when sent across javascript
  public JsonNumber(Integer value) {
    this.value = (value == null) ? null : String.valueOf(value.intValue());
  }

  // Note: 'short' primitive are passed as strings so don't lose
  // precision when sent across javascript
  public JsonNumber(Short value) {
    this.value = (value == null) ? null : String.valueOf(value.shortValue());
  }

  // Note: 'byte' primitive are passed as strings so don't lose
  // precision when sent across javascript
  public JsonNumber(Byte value) {
    this.value = (value == null) ? null : String.valueOf(value.byteValue());
  }

  // Note: 'float' primitive are passed as strings so don't lose
  // precision when sent across javascript
  public JsonNumber(Float value) {
    this.value = (value == null) ? null : String.valueOf(value.floatValue());
  }

  // Note: time is passed as its (long) milliseconds string,
  // so does not lose precision across javascript.
  public JsonNumber(Time value) {
    this.value = (value == null) ? null : String.valueOf(value.toMilliseconds());
  }

  // Note: 'double' primitive are passed as strings so don't lose
  // precision when sent across javascript
  public JsonNumber(Double value) {
    this.value = (value == null) ? null : String.valueOf(value.doubleValue());
  }

  /**
   * dump JsonNumber as string into 'dumper'.
   * 
   * @param dumper - dumper to dump string version into
   */
  @Override
  public void dump(Dumper dumper) {
    dumper.write(value);
  }

  public void fromString(String value) {
    if (value == null || value.equals(Json.NULL_TAG))
      this.value = null;
    else
      this.value = value;
  }

  /**
   * Returns json number string value.
   * 
   * @return string representation of value.
   */
  public String getValue() {
    return this.value;
  }

  /**
   * Sets json number string value.
   * 
   * @param value - new value to set.
   */
  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Returns json number string value.
   * 
   * @return string representation of value.
   */
  @Override
  public String toString() {
    return (this.value == null) ? Json.NULL_TAG : this.value;
  }

}
