package com.garriza.health.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.health.widget.CircleImageView;

class StepRankAdapter$ItemViewHolder extends SimpleViewHolder
{

	/**
	 * Not bound by ButterKnife; it is looked up by hand in the constructor.
	 */
	TextView rankText;
	@Bind(R.id.icon_head)
	CircleImageView headIcon;
	@Bind(R.id.text_rank_name)
	TextView rankNameText;
	@Bind(R.id.text_step)
	TextView stepText;

	@Bind(R.id.icon_rank)
	ImageView rankIcon;
	@Bind(R.id.layout_rank_bg)
	LinearLayout rankLayout;

	@Bind(R.id.text_rank_bg)
	TextView rankLayoutText;
	@Bind(R.id.rank_spacing)
	View rankSpacingView;

	StepRankAdapter$ItemViewHolder(View itemView, ItemClickListener itemClickListener1)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);

		// item_step_rank must contain text_rank, or setVisibility throws a NullPointerException.
		// In this list the view is always hidden.
		rankText = (TextView) itemView.findViewById(R.id.text_rank);
		rankText.setVisibility(View.GONE);
		itemView.setOnClickListener(new StepRankClickListener(this,
				itemClickListener1, itemView));

	}

}
