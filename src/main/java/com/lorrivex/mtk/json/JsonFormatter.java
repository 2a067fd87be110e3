/*
 * Writes a JsonValue tree as text into a StringBuilder, building one new formatter per nested
 * member or element with the depth raised by one. Bit flags decide whether a newline and
 * depth-many indent strings come before each entry and before the closing bracket. Scalars are
 * appended through their own string form.
 */
package com.lorrivex.mtk.json;

import java.util.Iterator;
import java.util.Map;

/**
 * Formats a JsonValue for display.  This ends up adding whitespace characters
 * to the string (spaces and newlines, etc.).
 */
public class JsonFormatter
{
  public static final int INDENT = 1;
  public static final int NEWLINE = 2;
  public static final int INDENT_NEWLINE = INDENT | NEWLINE;

  /* Formatter flags */
  public static final int EMPTY_VISIBLE = 4;
  public static final int FORMATTED = INDENT_NEWLINE;
  public static final int FORMATTEDALL = FORMATTED | EMPTY_VISIBLE;
  public static final int LOG_DUMPING = 16;
  public static final int SAMPLE_DUMPING = 8;
  public static final int FORMATTEDSAMPLE = FORMATTEDALL | SAMPLE_DUMPING;
  public static final int FORMATTEDLOG = FORMATTEDALL | LOG_DUMPING;
  public static final int FORMATTEDLOGSAMPLE = FORMATTEDSAMPLE | LOG_DUMPING;

  private JsonValue value;
  private int format;
  private int deep;


  public JsonFormatter(JsonValue value_, int format_, int deep_)
  {
    value = value_;
    format = format_;
    deep = deep_;
  }

  /**
   * The newline comes first and the indentation follows it; with INDENT alone, the indent strings
   * stay on the current line.
   */
  private void indent(StringBuilder stringbuilder, int i, int j) {
    if ((i & NEWLINE) != 0)
      stringbuilder.append(Json.NEWLINE_STR);

    if ((i & INDENT) != 0) {
      for (int k = 0; k < j; k++) {
        stringbuilder.append(Json.INDENT_STR);
      }
    }
  }

  public void format(StringBuilder out)
  {
    boolean first = true;
    if (value instanceof JsonObject) {
      JsonObject jsonobject = (JsonObject) value;
      out.append(Json.OBJECT_BEG_CHAR);
      JsonValue jsonvalue;
      // The update clause formats the value after the body has written its key, and the body
      // assigns jsonvalue last so the update sees it.
      for (Iterator<Map.Entry<String, JsonValue>> i = jsonobject.entries().iterator(); i.hasNext(); new JsonFormatter(jsonvalue, format, deep + 1).format(out)) {
        if (first)
          first = false;
        else
          out.append(Json.VALUE_SEP_CHAR);
        indent(out, format, deep + 1);
        Map.Entry<String, JsonValue> stringjsonvalueentry = i.next();
        out.append(Json.STRING_TAG_CHAR).append(stringjsonvalueentry.getKey()).append(Json.STRING_TAG_CHAR);
        // Any nonzero format, even EMPTY_VISIBLE alone, puts a space on both sides of the colon.
        if (format != 0)
          out.append(" ");
        out.append(Json.NAME_TAG_CHAR);
        if (format != 0)
          out.append(" ");
        jsonvalue = stringjsonvalueentry.getValue();
      }

      // Runs even with no entries, so an empty object with FORMATTED at depth 0 becomes "{", a
      // newline, then "}".
      indent(out, format, deep);
      out.append(Json.OBJECT_END_CHAR);
    }
    else if (value instanceof JsonArray) {
      out.append(Json.ARRAY_BEG_CHAR);
      JsonValue jsonvalue;
      for (Iterator<JsonValue> i = ((JsonArray) value).getElements().iterator(); i.hasNext(); new JsonFormatter(jsonvalue, format, deep + 1).format(out)) {
        if (first)
          first = false;
        else
          out.append(Json.VALUE_SEP_CHAR);
        indent(out, format, deep + 1);
        jsonvalue = i.next();
      }

      indent(out, format, deep);
      out.append(Json.ARRAY_END_CHAR);
    }
    else {
      out.append(value);
    }
  }

  @Override
  public String toString() 
  {
    StringBuilder out = new StringBuilder(64);
    format(out);
    return out.toString();
  }
}
