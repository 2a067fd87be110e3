/*
 * A text node holding one string value, with dump, value accessors and codec hooks that return the
 * codec as given and write nothing.
 */
package com.lorrivex.mtk.xml;

import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;

public class Content extends NodeBase implements Dumpable {
  private String value_;

  public Content() {
    super();
  }

  public Content(final String value) {
    this();
    value_ = value;
  }

  @Override
  public void clearValue() {
    value_ = null;
  }

  @Override
  public void dump(final Dumper dumper) {
    dumper.enter(this.getClass().getName());
    dumper.write("value", value_);
    dumper.leave();
  }

  @Override
  public String getValue() {
    return value_;
  }

  public boolean isEmpty() {
    // Treats null and the zero-length string alike, so a Content built with no argument is empty.
    if (value_ == null || value_.length() == 0) return true;
    return false;
  }

  @Override
  public CodecInterface read(CodecInterface codec, final Class<? extends CodecInterface> clazz) {
    return codec;
  }

  @Override
  public XmlCodecInterface read(XmlCodecInterface codec, final Class<? extends XmlCodecInterface> clazz) {
    return codec;
  }

  @Override
  public void setValue(final String value) {
    value_ = value;
  }

  @Override
  public String toString() {
    // Returns the raw value, which is null for a Content built with no argument.
    return value_;
  }

  @Override
  public void write(CodecInterface codec) {
  }

  @Override
  public void write(XmlCodecInterface codec) {
  }
}
