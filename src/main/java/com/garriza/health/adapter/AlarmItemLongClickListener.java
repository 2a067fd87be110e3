package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.activity.listener.AlarmDeleteListener;

/**
 * Same guard as the click: a listener must be set and holder.getItemViewType() must be 1. Reports
 * holder.getAdapterPosition() minus one.
 */
class AlarmItemLongClickListener implements View.OnLongClickListener {
    final CreateHabitAlarmAdapter.AlarmItemViewHolder holder;
    final AlarmDeleteListener listener;
    final View itemView;

    AlarmItemLongClickListener(CreateHabitAlarmAdapter.AlarmItemViewHolder holder, AlarmDeleteListener listener, View itemView) {
        this.holder = holder;
        this.listener = listener;
        this.itemView = itemView;
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null && 1 == holder.getItemViewType()) {
            listener.onItemLongClick(itemView, holder.getAdapterPosition() - 1);
        }
        // Consumed, so the row's click (the alarm editor) does not follow the delete dialog.
        return true;
    }
}
