/*
 * Toggles one sub-plan row between chosen and not chosen. It flips the check box, switches the
 * name and description colours between white and their translucent defaults, and sets or clears
 * fake bold on the name. It then stores the check box's new state in the plan at position.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;

import com.garriza.health.R;

class SubPlanClickListener implements View.OnClickListener {
    final SubPlanAdapter adapter;
    final SubPlanAdapter.ViewHolder holder;
    final int position;

    SubPlanClickListener(SubPlanAdapter adapter, SubPlanAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.rbtnPlanChoose.isChecked()) {
            holder.rbtnPlanChoose.setChecked(false);
            holder.tvNameSubScheme.setTextColor(adapter.context.getResources().getColor(R.color.trans_white_80));
            holder.tvDespSubScheme.setTextColor(adapter.context.getResources().getColor(R.color.trans_white_60));
            holder.tvNameSubScheme.getPaint().setFakeBoldText(false);
        } else {
            holder.rbtnPlanChoose.setChecked(true);
            holder.tvNameSubScheme.setTextColor(adapter.context.getResources().getColor(R.color.white));
            holder.tvDespSubScheme.setTextColor(adapter.context.getResources().getColor(R.color.white));
            holder.tvNameSubScheme.getPaint().setFakeBoldText(true);
        }

        // Read after the toggle, so the model gets the new state, which getView uses when the row
        // is rebound.
        adapter.plans.get(position).setIsChoosed(holder.rbtnPlanChoose.isChecked());
    }
}
