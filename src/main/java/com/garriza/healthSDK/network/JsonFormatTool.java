/*
 * Reformats JSON in one left-to-right pass. A flag tracks whether the scan is inside a quoted
 * string, and an indent counter rises at each opening bracket and falls at each closing one. pad
 * writes four spaces per level.
 */
package com.garriza.healthSDK.network;

/**
 * Indents a JSON reply for the log; text inside strings is left as it is.
 */
public final class JsonFormatTool {

    private JsonFormatTool() {
    }

    public static String formatJson(String json) {
        if (json == null) {
            // Null input gives the four-letter text rather than an exception.
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                sb.append(c);
                // An escaped character is copied together with its backslash, so \" does not end
                // the string: "a\"b" stays one string.
                if (c == '\\' && i + 1 < json.length()) {
                    sb.append(json.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    sb.append(c);
                    break;
                case '{':
                case '[':
                    sb.append(c).append('\n');
                    indent++;
                    pad(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // Clamped at zero, so a stray closing bracket cannot drive the indent
                    // negative.
                    indent = Math.max(0, indent - 1);
                    pad(sb, indent);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c).append('\n');
                    pad(sb, indent);
                    break;
                default:
                    // Whitespace outside strings is dropped, so any earlier layout is replaced by
                    // this one.
                    if (!Character.isWhitespace(c)) {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    private static void pad(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append("    ");
        }
    }
}
