package com.garriza.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.activity.listener.ItemClickListener;

/**
 * Holds the views of one plan row. The annotated fields are filled by ButterKnife.
 */
class PlanListAdapter$PlanItemViewHolder extends RecyclerView.ViewHolder
{

	@Bind(R.id.iv_plan_bg)
	ImageView mBackground;

	@Bind(R.id.iv_plan_new)
	ImageView planNewIv;

	@Bind(R.id.text_plan_name)
	TextView planNameTv;

	@Bind(R.id.iv_plan_added)
	ImageView planAddedTv;

	@Bind(R.id.text_who_need)
	TextView whoNeedTv;

	@Bind(R.id.text_plan_using)
	TextView planUsingTv;

	PlanListAdapter$PlanItemViewHolder(View itemView, ItemClickListener itemClickListener)
	{
		super(itemView);
		// This must run first, because the @Bind fields stay null until binding.
		ButterKnife.bind(this, itemView);
		// The whole row is clickable, not just a single child view.
		itemView.setOnClickListener(new PlanItemClickListener(this, itemClickListener, itemView));
	}

}
