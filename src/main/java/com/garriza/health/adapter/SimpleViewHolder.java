/*
 * Recycler view holder that only wraps an item view and looks up no child views.
 */
package com.garriza.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(final View itemView) {
        super(itemView);
    }
}
