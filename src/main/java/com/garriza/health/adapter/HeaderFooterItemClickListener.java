/*
 * Passes a row click on to the owning HeaderFooterAdapter's itemClickListener, with the row's
 * position and data fixed at creation.
 */
package com.garriza.health.adapter;

import android.view.View;

class HeaderFooterItemClickListener implements View.OnClickListener {
    final HeaderFooterAdapter owner;
    final int position;
    final Object data;

    HeaderFooterItemClickListener(HeaderFooterAdapter owner, int position, Object data) {
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // There is no null check, so the owner's itemClickListener must be set before any row is
        // clicked.
        owner.itemClickListener.onItemClick(view, this.position, this.data);
    }
}
