/*
 * RecyclerView holder that adds nothing beyond wrapping its item view.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SeniorPlanViewHolder extends RecyclerView.ViewHolder {

    public SeniorPlanViewHolder(View itemView) {
        super(itemView);
    }
}
