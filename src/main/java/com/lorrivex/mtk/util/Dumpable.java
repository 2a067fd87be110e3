package com.lorrivex.mtk.util;

/**
 * An object that writes its own fields into a Dumper; Dumper.dumpObj adds the type header and
 * braces around them.
 */
public interface Dumpable
{
    void dump(Dumper dumper);
}
