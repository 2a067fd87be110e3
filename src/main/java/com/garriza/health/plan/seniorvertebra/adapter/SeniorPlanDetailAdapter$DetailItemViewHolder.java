package com.garriza.health.plan.seniorvertebra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.widget.NumberIconView;

/**
 * Holder for the detail row at position 1. Bound fields must stay non-private for the generated
 * binder.
 */
class SeniorPlanDetailAdapter$DetailItemViewHolder extends RecyclerView.ViewHolder {

        SeniorPlanLevelAdapter levelAdapter;
        GridView levelGrid;

        @Bind(R.id.vertebra_senior_detail_for)
        TextView planFor;
        @Bind(R.id.vertebra_senior_detail_part)
        TextView planPart;
        @Bind(R.id.vertebra_senior_detail_keep_days)
        NumberIconView keepDaysText;
        @Bind(R.id.layout_keep_days)
        LinearLayout keepDaysLayout;

        @Bind(R.id.btn_add_senior_plan)
        RippleView addBtn;

        SeniorPlanDetailAdapter$DetailItemViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Level Adapter
            levelAdapter = new SeniorPlanLevelAdapter(context);
            // The level grid is looked up by hand rather than bound. It keeps one LevelAdapter per
            // holder, which bindDetail refills.
            levelGrid = (GridView) itemView.findViewById(R.id.gv_vertebra_senior_detail_level);
            levelGrid.setAdapter(levelAdapter);
        }
    }
