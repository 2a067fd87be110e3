/*
 * Bare RecyclerView view holder that only passes its row view to the base class.
 */
package com.garriza.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class PlanItemViewHolderBase extends RecyclerView.ViewHolder {

    public PlanItemViewHolderBase(View itemView) {
        super(itemView);
    }

}
