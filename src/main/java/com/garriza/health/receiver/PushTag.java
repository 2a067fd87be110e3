/*
 * Tag string holder: the constructor stores the value as both original and value, and setValue
 * replaces only value.
 */
package com.garriza.health.receiver;

public class PushTag {

  private String original;

  private String value;

  public PushTag(String value) {
    this.original = value;
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
