package com.garriza.health.plan.seniorvertebra.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.plan.vertebra.view.HorizontalScrollViewLayout;

/**
 * Holder for the actions row at position 2. mVideosHSVLayout must stay non-private because the
 * binder assigns it directly.
 */
class SeniorPlanDetailAdapter$ActionsItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_hsv_videos) HorizontalScrollViewLayout mVideosHSVLayout;

        SeniorPlanDetailAdapter$ActionsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
