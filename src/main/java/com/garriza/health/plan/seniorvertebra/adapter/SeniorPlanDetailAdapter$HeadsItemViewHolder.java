package com.garriza.health.plan.seniorvertebra.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.plan.widget.ImageOverlayLayout;
import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsAck;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for the heads row at position 3. The state layouts start with records shown and
 * no-records hidden, and bindHeads resets both on every bind.
 */
class SeniorPlanDetailAdapter$HeadsItemViewHolder extends RecyclerView.ViewHolder {

        int recordCount = 0;
        @Bind(R.id.iv_senior_plan_detail_record_counts)
        TextView totalCountTv;
        @Bind(R.id.ll_times)
        LinearLayout timesLayout;
        @Bind(R.id.iv_right)
        ImageView ivRight;
        @Bind(R.id.image_overlay)
        ImageOverlayLayout overlayLayout;
        LinearLayout noRecordsLayout, recordsLayout;

        SeniorPlanDetailAdapter$HeadsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            noRecordsLayout = (LinearLayout) itemView.findViewById(R.id.layout_senior_plan_detail_no_records);
            noRecordsLayout.setVisibility(View.GONE);

            recordsLayout = (LinearLayout) itemView.findViewById(R.id.layout_senior_plan_detail_records);
            recordsLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Keeps source order and size, and a null URL is copied as null. source must not be null.
         */
        List<String> toPortraitUrls(List<GetSeniorPlanRecordsAck.UserRecordInfo> source) {
            List<String> urls = new ArrayList<>(source.size());
            for (GetSeniorPlanRecordsAck.UserRecordInfo info : source) {
                urls.add(info.getHeadPortraitUrl());
            }
            return urls;
        }
    }
