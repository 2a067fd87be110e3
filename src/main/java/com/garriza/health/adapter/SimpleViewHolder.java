package com.garriza.health.adapter;

import android.support.v7.widget.eo;
import android.view.View;

/**
 * Holds only the row view itself. No child views are looked up.
 */
class SimpleViewHolder extends eo {
    public SimpleViewHolder(final View itemView) {
        super(itemView);
    }
}
