/*
 * Holds JSON values in insertion order in a list, with index access and a dump that writes the
 * list under the class name.
 */
package com.lorrivex.mtk.json;

import com.lorrivex.mtk.util.Dumper;

import java.util.ArrayList;
import java.util.List;

/**
 * json array of values, kept in order.
 */
public class JsonArray extends JsonValue {

  private List<JsonValue> elements = new ArrayList<JsonValue>();

  public void add(JsonValue value) {
    elements.add(value);
  }

  public JsonValue at(int index) {
    return elements.get(index);
  }

  @Override
  public void dump(Dumper dumper) {
    dumper.enter(getClass().getName());
    dumper.write("elements", elements);
    dumper.leave();
  }

  /**
   * Returns the live list, so changes made through it show up in at and size.
   */
  public List<JsonValue> getElements() {
    return elements;
  }

  public int size() {
    return elements.size();
  }
}
