package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.activity.listener.ItemClickListener;

/**
 * Forwards a row click only when holder.getItemViewType() is 1. The index passed is
 * getAdapterPosition() minus 1, so a getAdapterPosition() of 3 gives 2.
 */
class PlanVertebraItemClickListener implements View.OnClickListener {
    final PlanVertebraAdapter.PlanItemViewHolder holder;
    final ItemClickListener listener;
    final View itemView;
    PlanVertebraItemClickListener(PlanVertebraAdapter.PlanItemViewHolder holder, ItemClickListener listener, View itemView) {
        this.holder = holder;
        this.listener = listener;
        this.itemView = itemView;
    }
    @Override
    public void onClick(View view) {
        if (listener != null && 1 == holder.getItemViewType()) {
            listener.onItemClick(itemView, holder.getAdapterPosition() - 1);
        }
    }}
