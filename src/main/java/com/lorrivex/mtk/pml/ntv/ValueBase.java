/*
 * Abstract base for value nodes; subclasses report emptiness and whether they are simple.
 */
package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.util.Dumpable;

public abstract class ValueBase implements Dumpable
{
    abstract public boolean empty();
    abstract public boolean simple();
}
