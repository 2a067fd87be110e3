/*
 * Toggles a moment's body text between expanded and collapsed when its expand button is clicked,
 * keeping that state on the MoodItem's selected flag and updating the row's views through the
 * holder.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.model.MoodItem;

class ExpandTextClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    private int position;
    private MomentViewHolder holder;
    ExpandTextClickListener(MomentAdapter adapter, int position, MomentViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        MoodItem item = adapter.getMoment(position);
        if (!item.isSelected()) {
            item.setSelected(true);
            holder.expandButton.setText("收起");
            // The expanded body allows up to 100 lines, while the collapsed branch below cuts it
            // back to 4.
            holder.bodyText.setMaxLines(100);
        } else {
            item.setSelected(false);
            holder.expandButton.setText("全文");
            holder.bodyText.setMaxLines(4);
        }
    }
}
