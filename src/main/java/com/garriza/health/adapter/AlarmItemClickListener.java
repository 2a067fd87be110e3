package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.activity.listener.ItemClickListener;

/**
 * Acts only when a listener is set and holder.getItemViewType() is 1. It reports
 * holder.getAdapterPosition() minus one, so 1 becomes 0.
 */
class AlarmItemClickListener implements View.OnClickListener {
    final CreateHabitAlarmAdapter.AlarmItemViewHolder holder;
    final ItemClickListener listener;
    final View itemView;

    AlarmItemClickListener(CreateHabitAlarmAdapter.AlarmItemViewHolder holder, ItemClickListener listener, View itemView) {
        this.holder = holder;
        this.listener = listener;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (listener != null && 1 == holder.getItemViewType()) {
            listener.onItemClick(itemView, holder.getAdapterPosition() - 1);
        }
    }
}
