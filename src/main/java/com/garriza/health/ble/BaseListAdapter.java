/*
 * Shared base for list adapters that keeps a list of items, the context and an inflater, and
 * answers count, item and id lookups from that list, leaving getView to subclasses.
 */
package com.garriza.health.ble;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        setItems(items);
    }

    private void setItems(List<T> items) {
        // A null list is replaced by an empty one, so the count starts at 0; a given list is kept
        // by reference, not copied.
        this.items = (items == null) ? new ArrayList<T>() : items;
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return (items != null) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
