/*
 * Base for JSON values; every text form goes through encode, which delegates to JsonFormatter with
 * a format code and starting level.
 */
package com.lorrivex.mtk.json;

import com.lorrivex.mtk.util.Dumpable;

public abstract class JsonValue implements Dumpable
{
    public
    JsonValue()
    {
    }

    public String
    encode(int format, int level)
    {
        return new JsonFormatter(this, format, level).toString();
    }

    public String
    toFormatted()
    {
        return encode(3, 0);
    }

    public String
    toFormattedSample()
    {
        return encode(15, 0);
    }

    public String
    toJson()
    {
        return encode(0, 0);
    }

    public String
    toString()
    {
        return toJson();
    }
}
