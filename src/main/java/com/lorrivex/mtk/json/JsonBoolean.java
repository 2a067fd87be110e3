package com.lorrivex.mtk.json;

import com.lorrivex.mtk.util.Dumper;

/**
 * json 'true' / 'false'.
 */
public class JsonBoolean extends JsonValue {

  private Boolean value;

  public JsonBoolean(Boolean value) {
    this.value = value;
  }

  @Override
  public void dump(Dumper dumper) {
    dumper.write(value);
  }

  public Boolean getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return (value == null) ? Json.NULL_TAG : (value ? Json.TRUE_TAG : Json.FALSE_TAG);
  }
}
