package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.activity.listener.ItemClickListener;

class StepRankClickListener implements View.OnClickListener {
    final StepRankAdapter.ItemViewHolder holder;
    final ItemClickListener listener;
    final View itemView;

    StepRankClickListener(StepRankAdapter.ItemViewHolder holder, ItemClickListener listener, View itemView) {
        this.holder = holder;
        this.listener = listener;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Acts only when a listener is set and holder.getItemViewType() is 2. It reports
        // holder.getAdapterPosition() minus one, so 1 becomes position 0.
        if (listener != null && 2 == holder.getItemViewType()) {
            listener.onItemClick(itemView, holder.getAdapterPosition() - 1);
        }
    }
}
