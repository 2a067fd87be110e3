/*
 * Lists the sub-plans returned for a quiz; each row shows a name, a description and a choose check
 * box. The chosen state lives in each SubPlan. getView paints a row from isChoosed, and
 * SubPlanClickListener flips the row's views and writes the new state back into the same SubPlan,
 * so recycled rows stay in step with the data.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.healthSDK.network.model.GetSubPlanListByQuizAck;

import java.util.ArrayList;
import java.util.List;

public class SubPlanAdapter extends BaseAdapter {
    Context context;
    List<GetSubPlanListByQuizAck.SubPlan> plans;

    public SubPlanAdapter(Context context, List<GetSubPlanListByQuizAck.SubPlan> plans) {
        this.context = context;
        // A null list becomes an empty one, so getItem and getView always have a list to index.
        if (plans != null) {
            this.plans = plans;
        } else {
            this.plans = new ArrayList<>();
        }
    }

    public void setPlans(List<GetSubPlanListByQuizAck.SubPlan> plans) {
        // Null or empty input is ignored, so this method cannot clear the list and the old plans
        // stay shown.
        if (plans != null && !plans.isEmpty()) {
            this.plans = plans;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return plans != null ? plans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder vh = null;
        // The first bind inflates the row and lets ButterKnife fill the holder; recycled rows take
        // the holder back from the tag.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_list_quiz_sub_scheme, null);
            vh = new ViewHolder(v);
            v.setTag(vh);
        } else {
            vh = (ViewHolder) v.getTag();
        }

        GetSubPlanListByQuizAck.SubPlan plan = plans.get(position);

        vh.tvNameSubScheme.setText(plan.getName());
        vh.tvDespSubScheme.setText(plan.getDesc1());
        // A recycled row shows this plan's choice, in the styles SubPlanClickListener gives it.
        vh.rbtnPlanChoose.setChecked(plan.isChoosed());
        vh.tvNameSubScheme.setTextColor(context.getResources().getColor(plan.isChoosed() ? R.color.white : R.color.trans_white_80));
        vh.tvDespSubScheme.setTextColor(context.getResources().getColor(plan.isChoosed() ? R.color.white : R.color.trans_white_60));
        vh.tvNameSubScheme.getPaint().setFakeBoldText(plan.isChoosed());

        // A fresh listener on each bind ties the row to its current holder and position.
        v.setOnClickListener(new SubPlanClickListener(this, vh, position));

        return v;
    }

    static class ViewHolder {
        @Bind(R.id.rbtn_plan_choose) CheckedTextView rbtnPlanChoose;
        @Bind(R.id.tv_name_sub_scheme) TextView tvNameSubScheme;
        @Bind(R.id.tv_desp_sub_scheme) TextView tvDespSubScheme;

        ViewHolder(View view) {
            // Fills the @Bind fields from the given row view.
            ButterKnife.bind(this, view);
        }
    }

}
