/*
 * Recycler view holder for the add-alarm row. It binds the view with ButterKnife, then finds the
 * add button and the tips text by id and forces both visible, so they show even if the layout had
 * hidden them.
 */
package com.garriza.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garriza.health.R;

class HabitAddViewHolder extends RecyclerView.ViewHolder {
    ImageView addButton;
    TextView tipsView;

    HabitAddViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        addButton = (ImageView) itemView.findViewById(R.id.btn_add_alarm);
        addButton.setVisibility(View.VISIBLE);
        tipsView = (TextView) itemView.findViewById(R.id.tv_habit_alarm_tips);
        tipsView.setVisibility(View.VISIBLE);
    }
}
