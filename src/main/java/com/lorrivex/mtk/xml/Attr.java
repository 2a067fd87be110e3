/*
 * A name/value attribute node that renders itself as XML, JSON or a parenthesised form into a
 * caller's StringBuilder. Each renderer writes nothing when the name is null and skips a null
 * value unless flag bit 4 or 8 of how is set or dumping() is nonzero; the codec read and write
 * hooks leave the codec untouched.
 */
package com.lorrivex.mtk.xml;

import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.json.JsonString;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;

public class Attr extends NodeBase implements Dumpable {
  private String name_;
  private String value_;

  public Attr() {
    this(null, null);
  }

  public Attr(final String name) {
    this(name, null);
  }

  public Attr(final String name, final String value) {
    super();
    name_ = name;
    value_ = value;
  }

  @Override
  public void clearValue() {
    value_ = null;
  }

  @Override
  public void dump(final Dumper dumper) {
    dumper.enter(this.getClass().getName());
    dumper.write("name", name_);
    dumper.write("value", value_);
    dumper.leave();
  }

  public String encode(final int how, final String spacing) {
    final StringBuilder sb = new StringBuilder();
    encode_i(sb, how, spacing);
    return sb.toString();
  }

  public void encodeJson_i(final StringBuilder sb, final int how, final String spacing) {
    if (name_ == null) return;
    if (value_ != null || (how & 4) != 0 || (how & 8) != 0 || dumping() != 0) {
      // The name goes out as is while the value passes through JsonString.escape, giving spacing,
      // then "name":, then the escaped value.
      sb.append(spacing).append('\"').append(name_).append('\"').append(':').append(JsonString.escape(value_));
    }
  }

  public void encodePml_i(final StringBuilder sb, final int how, final String spacing) {
    if (name_ == null) return;
    if (value_ != null || (how & 4) != 0 || (how & 8) != 0 || dumping() != 0) {
      // Output is spacing then name("value") with the value copied as is; a null value that still
      // passes the check prints name("").
      sb.append(spacing).append(name_).append('(').append('\"');
      if (value_ != null) {
        sb.append(value_);
      }
      sb.append('\"').append(')');
    }
  }

  public void encode_i(final StringBuilder sb, final int how, final String spacing) {
    if (name_ == null) return;
    if (value_ != null || (how & 4) != 0 || (how & 8) != 0 || dumping() != 0) {
      // The leading space separates this attribute from the element name or the previous
      // attribute; the value is escaped by XML.escapeAttr, and a forced null value becomes
      // name="".
      sb.append(spacing).append(' ').append(name_).append('=').append('\"');
      if (value_ != null) {
        sb.append(XML.escapeAttr(value_));
      }
      sb.append('\"');
    }
  }

  public String getName() {
    return name_;
  }

  @Override
  public String getValue() {
    return value_;
  }

  @Override
  public CodecInterface read(CodecInterface codec, final Class<? extends CodecInterface> clazz) {
    return codec;
  }

  @Override
  public XmlCodecInterface read(XmlCodecInterface codec, final Class<? extends XmlCodecInterface> clazz) {
    return codec;
  }

  public void setName(final String name) {
    name_ = name;
  }

  @Override
  public void setValue(final String value) {
    value_ = value;
  }

  @Override
  public String toString() {
    // Bit 4 forces output, so an Attr named id with no value prints id="" with its leading space
    // instead of nothing.
    return encode(4, "");
  }

  @Override
  public void write(CodecInterface codec) {
  }

  @Override
  public void write(XmlCodecInterface codec) {
  }
}
