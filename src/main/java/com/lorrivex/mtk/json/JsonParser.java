/*
 * Parses JSON text in data between beg and end by recursive descent, with beg as the single cursor
 * every helper advances and end as the fixed limit checked by eof. parse() requires an object or
 * array at the top and then recurses through the object and array loops. getValue, getName,
 * getString and getToken skip whitespace and leave beg just past what they consumed, so the loops
 * only check for ',' or the closing bracket. Errors throw JsonCodecException with the unparsed
 * rest of the text appended.
 */
package com.lorrivex.mtk.json;

public class JsonParser
{
    private String data;
    private int beg;
    private int end;

    private
    JsonParser(final String value, int beg, int end)
    {
        data = value;
        this.beg = beg;
        this.end = end;
    }

    private char
    current()
    {
        return get(beg);
    }

    private boolean
    eof()
    {
        return beg >= end;
    }

    public static JsonValue
    from(final String value)
    throws JsonCodecException
    {
        return from(value, 0, value.length());
    }

    /**
     * Parsing stops after the first top-level object or array, so text after it is not examined.
     */
    public static JsonValue
    from(final String value, int beg, int end)
    throws JsonCodecException
    {
        JsonParser p = new JsonParser(value, beg, end);
        return p.parse();
    }

    private char
    get(int i)
    {
        return data.charAt(i);
    }

    /**
     * Reads a quoted name (unescaped) or a bare token, then requires ':'. Returning null on '}' is
     * what lets parse(JsonObject) accept "{}" and a trailing comma as in {"a":1,}.
     */
    private String
    getName()
    throws JsonCodecException
    {
        String name;
        char b = skipBlank();
        if (b == '"') {
            name = JsonString.unescape(getString());
            b = skipBlank();
        }
        else {
            name = getToken();
            b = skipBlank();
        }

        if (b == ':')
            ++beg;
        else if (b == '}')
            name = null;
        else
            throwException("no name");

        return name;
    }

    /**
     * Dispatches on the first non-blank character. A bare token must be followed by ',', '}' or
     * ']' (end of input gives 0 and fails). "null" or an empty token yields Java null, so "[1,,2]"
     * parses as [1,2]; any other token text goes to the JsonNumber constructor.
     */
    private JsonValue
    getValue()
    throws JsonCodecException
    {
        JsonValue value = null;
        final char c = skipBlank();
        if (c == '{') {
            JsonObject obj = new JsonObject();
            value = obj;
            parse(obj);
        }
        else if (c == '[') {
            JsonArray array = new JsonArray();
            value = array;
            parse(array);
        }
        else if (c == '"') {
            // getString keeps the quotes and escapes, so JsonString.from receives the raw quoted
            // text.
            final String data = getString();
            value = JsonString.from(data);
        }
        else {
            final String token = getToken();
            final char e = skipBlank();
            if (e != ',' && e != '}' && e != ']')
                throwException("no value end");

            if (token == null || token.length() == 0 || token.equals("null"))
                ;
            else if (token.equals("true"))
                value = new JsonBoolean(true);
            else if (token.equals("false"))
                value = new JsonBoolean(false);
            else
                value = new JsonNumber(token);
        }

        return value;
    }

    public static boolean
    isBlankChar(char c)
    {
        return (Character.isWhitespace(c));
    }

    /**
     * Characters that end a bare token; whitespace is not among them, so "1 2" reads as one token
     * and only trailing blanks are trimmed.
     */
    public static boolean
    isTokenChar(char c)
    {
        return (c == '{' || c == '}' ||
                c == '[' || c == ']' ||
                c == ':' || c == ',' || c == '"');
    }

    private JsonValue
    parse()
    throws JsonCodecException
    {
        JsonValue value;
        char b = skipBlank();
        if (b == '{') {
            JsonObject obj = new JsonObject();
            value = obj;
            parse(obj);
        }
        else if (b == '[') {
            JsonArray array = new JsonArray();
            value = array;
            parse(array);
        }
        else {
            throwException("not object or array");
            value = null;
        }

        return value;
    }

    private void
    parse(JsonArray array)
    throws JsonCodecException
    {
        // The caller leaves beg on the bracket; only non-null values are added, so empty and null
        // elements disappear.
        assert current() == '[';

        ++beg;
        while (true) {
            JsonValue value = getValue();
            if (value != null)
                array.add(value);

            char e = skipBlank();
            if (e == ']') {
                ++beg;
                break;
            }
            else if (e == ',')
                ++beg;
            else
                throwException("array value no end");
        }
    }

    private void
    parse(JsonObject obj)
    throws JsonCodecException
    {
        // Each member is a name then a value; a null name skips straight to the '}' or ',' check.
        assert current() == '{';

        ++beg;
        while (true) {
            String name = getName();
            if (name != null) {
                JsonValue value = getValue();
                obj.put(name, value);
            }

            char b = skipBlank();
            if (b == '}') {
                ++beg;
                break;
            }
            else if (b == ',')
                ++beg;
            else
                throwException("pair value no end");
        }
    }

    private String
    remaining()
    {
        return substr(beg, end);
    }

    /**
     * Returns 0 at end of input; 0 matches none of the structural characters, so truncated input
     * ends in an error.
     */
    private char
    skipBlank()
    {
        while (!eof() && isBlankChar((current())))
            ++beg;

        return eof() ? 0 : current();
    }

    private String
    substr(int beg, int end)
    {
        return data.substring(beg, end);
    }

    private void
    throwException(final String message)
    throws JsonCodecException
    {
        throw new JsonCodecException(message + " : " + remaining());
    }

    /**
     * Returns the raw text from the opening quote through the closing quote; a backslash skips the
     * next character so \" does not end the string. Unterminated input stops at end and is
     * returned without a closing quote.
     */
    public String
    getString()
    {
        assert current() == '"';
        final int beg = this.beg;

        ++this.beg;     // skip first quote

        while (!eof() && current() != '"') {
            if (current() == '\\')
                ++this.beg;

            ++this.beg;
        }

        if (!eof())
            ++this.beg; // skip last quote

        return substr(beg, this.beg);
    }

    /**
     * Skips leading blanks, stops at a structural character and trims trailing blanks, so "  12 ,"
     * yields "12" with beg left on the comma.
     */
    public String
    getToken()
    {
        skipBlank();
        final int beg = this.beg;
        while (!eof() && !isTokenChar(current()))
            ++this.beg;

        int end = this.beg;
        while (end > beg && isBlankChar(get(end - 1)))
            --end;

        return substr(beg, end);
    }
}
