package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.activity.listener.ItemClickListener;

/**
 * Forwards a plan row click with the holder's getAdapterPosition() value. Nothing happens when no
 * listener is set.
 */
class PlanItemClickListener implements View.OnClickListener {
    final PlanListAdapter.PlanItemViewHolder holder;
    final ItemClickListener listener;
    final View itemView;
    PlanItemClickListener(PlanListAdapter.PlanItemViewHolder holder, ItemClickListener listener, View itemView) {
        this.holder = holder;
        this.listener = listener;
        this.itemView = itemView;
    }
    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onItemClick(this.itemView, this.holder.getAdapterPosition());
        }
    }
}
