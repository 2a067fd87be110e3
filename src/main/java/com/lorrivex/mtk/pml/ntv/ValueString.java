/*
 * Simple value wrapping one string that may be null. empty() and length() treat null like an empty
 * string, and dump prints the string inside parentheses.
 */
package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.util.Dumper;

public class ValueString extends ValueBase
{
    private String data_;

    public ValueString()
    {
    }

    public ValueString(String data)
    {
        data_ = data;
    }

    public String data()
    {
        return data_;
    }

    public void dump(Dumper d)
    {
        d.raw("(").raw(data_).raw(")");
    }

    public boolean empty()
    {
        return data_ == null || data_.length() == 0;
    }

    public int length()
    {
        return data_ == null ? 0 : data_.length();
    }

    public boolean simple()
    {
        return true;
    }
}
