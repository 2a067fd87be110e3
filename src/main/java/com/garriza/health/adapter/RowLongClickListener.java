/*
 * Long-click handler that passes the row's view, its position and its item to the owner's
 * itemLongClickListener, then returns false so the long press is not consumed.
 */
package com.garriza.health.adapter;

import android.view.View;

class RowLongClickListener implements View.OnLongClickListener {
    final HeaderFooterAdapter owner;
    final int position;
    final Object item;

    RowLongClickListener(HeaderFooterAdapter headerFooterAdapter, int position, Object item) {
        this.owner = headerFooterAdapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.itemLongClickListener.onItemLongClick(v, position, item);
        return false;
    }
}
