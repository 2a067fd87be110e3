package com.garriza.health.plan.seniorvertebra.adapter;

import android.support.v7.widget.eo;
import android.view.View;

/**
 * Holds only itemView and adds no fields.
 */
class SeniorPlanViewHolder extends eo {

    public SeniorPlanViewHolder(View itemView) {
        super(itemView);
    }
}
