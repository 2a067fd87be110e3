/*
 * Holds the literal tokens, whitespace strings and punctuation characters used when writing JSON
 * text, plus two helpers that add or strip a fixed package prefix on class names.
 */
package com.lorrivex.mtk.json;

/**
 * Json syntax utility
 */
public class Json {

  public static final String NULL_TAG = "null";
  public static final String TRUE_TAG = "true";
  public static final String FALSE_TAG = "false";
  public static final String NEWLINE_STR = "\n";
  public static final String INDENT_STR = "    ";
  
  public static final char VALUE_SEP_CHAR = ','; // value separator
  public static final char NAME_TAG_CHAR = ':';  // name tag separator
  public static final char OBJECT_BEG_CHAR = '{';
  public static final char ARRAY_BEG_CHAR = '[';
  public static final char OBJECT_END_CHAR = '}';
  public static final char ARRAY_END_CHAR = ']';
  public static final char STRING_TAG_CHAR = '"';
  public static final char ESCAPE_CHAR = '\\';
  
  public static final String ECS_MIP_MSG_PREFIX = "com.lorrivex.mip.";

  public static String addPrefix(String cls) {
    return ECS_MIP_MSG_PREFIX + cls;
  }
  
  /**
   * Strips the prefix only when it is present, so other names come back unchanged and
   * removePrefix(addPrefix(x)) returns x.
   */
  public static String removePrefix(String cls) {
    if (cls.startsWith(ECS_MIP_MSG_PREFIX)) {
      cls = cls.substring(ECS_MIP_MSG_PREFIX.length());
    }
    return cls;
  }
}
