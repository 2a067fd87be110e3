/*
 * Holds child units in insertion order and also indexes the named ones in a Guava multimap.
 * Children can be reached by position through get(int) or by name through get(String) and
 * children(String). add is the only method that updates both views together.
 */
package com.lorrivex.mtk.pml.ntv;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.lorrivex.mtk.util.Dumper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ValueList extends ValueBase
{
    private List<Unit> data_ = new ArrayList<Unit>();
    private Multimap<String, Unit> map_ = ArrayListMultimap.create();

    public void add(Unit u)
    {
        if (u != null) {
            data_.add(u);
            // Units with an empty name go only into the ordered list, so they can be reached by
            // index but never by name.
            if (!u.nameIsEmpty()) {
                map_.put(u.name(), u);
            }
        }
    }

    public Collection<Unit> children(String name)
    {
        // ArrayListMultimap returns an empty collection, not null, for a name it does not hold.
        return map_.get(name);
    }

    public List<Unit> data()
    {
        // Returns the backing list itself; units added through it do not enter the name index.
        return data_;
    }

    public void dump(Dumper d)
    {
        d.enter("");
        for (Unit u : data_) {
            d.p(u);
        }
        d.leave();
    }

    public boolean empty()
    {
        return data_ == null || data_.size() == 0;
    }

    public Unit get(int index)
    {
        return data_.get(index);
    }

    public Unit get(String name)
    {
        Unit u = null;

        // Duplicate names keep insertion order, so the first unit added under a name is returned.
        // A null or unknown name gives null.
        if (name != null) {
            Collection<Unit> lu = map_.get(name);
            if (lu != null) {
                Iterator<Unit> it = lu.iterator();
                if (it.hasNext()) {
                    u = it.next();
                }
            }
        }

        return u;
    }

    public boolean simple()
    {
        return false;
    }

    public int size()
    {
        return data_ == null ? 0 : data_.size();
    }
}
