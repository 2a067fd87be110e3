package com.garriza.health.plan.seniorvertebra.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.widget.CircleImageView;

/**
 * Holder for each record row from position 4 on. Fields stay non-private for the binder, and click
 * listeners are set in bindRecord.
 */
class SeniorPlanDetailAdapter$RecordsItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_senior_plan_detail_record_avatar)
        CircleImageView avatar;
        @Bind(R.id.tv_senior_plan_detail_record_name)
        TextView name;
        @Bind(R.id.tv_senior_plan_detail_record_content)
        TextView content;
        @Bind(R.id.layout_senior_plan_detail_record_content)
        LinearLayout contentLayout;

        SeniorPlanDetailAdapter$RecordsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
