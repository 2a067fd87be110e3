/*
 * Renders step-count ranking rows on top of HeaderFooterAdapter, which supplies each row's data to
 * bindItem. Each row shows an avatar, a rank marker, a nickname and a step total. Ranks 1 to 3 get
 * icons, and every other rank shows its number on a badge background. Click handling is attached
 * once per holder at creation, using the listener stored through setItemClickListener.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.health.widget.CircleImageView;
import com.garriza.healthSDK.network.model.GetStepRankAck;
import com.garriza.healthSDK.util.StringUtils;

public class StepRankAdapter extends HeaderFooterAdapter<GetStepRankAck.RankUserInfo>
{
	private Context context;
	private ItemClickListener itemClickListener2;

	public StepRankAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context)
				.inflate(R.layout.item_step_rank, parent, false);
		// itemClickListener2 is read here, so setItemClickListener must run before holders are
		// created; existing holders keep their earlier listener.
		return new StepRankAdapter.ItemViewHolder(view, itemClickListener2);
	}

	@Override
	public void bindItem(RecyclerView.ViewHolder holder, int position,
			GetStepRankAck.RankUserInfo data)
	{
		// Marks the holder as not recyclable, so the RecyclerView does not return it to its pool
		// for reuse with another row.
		holder.setIsRecyclable(false);

		if (holder instanceof StepRankAdapter.ItemViewHolder)
		{
			bindRankItem((StepRankAdapter.ItemViewHolder) holder, position, data);
		}
	}

	public void setItemClickListener(ItemClickListener itemClickListener)
	{
		this.itemClickListener2 = itemClickListener;
	}

	public void bindRankItem(StepRankAdapter.ItemViewHolder holder, int position,
			GetStepRankAck.RankUserInfo resp)
	{
		String url = resp.getHeadPortraitUrl();
		// With an empty URL the avatar is left untouched, so it keeps whatever image the view
		// already had.
		if (!StringUtils.isEmpty(url))
		{
			ImageLoader.getInstance().displayImage(
					StringUtils.getFullUrl(url), holder.headIcon,
					AppContext.avatarImageOptions, null);
		}

		int rank = resp.getRank();

		// Every branch sets the visibility of both rankIcon and rankLayout, so a row never shows
		// the icon and the badge together.
		if ((1 == rank))
		{
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankLayout.setVisibility(View.GONE);
			holder.rankIcon.setImageResource(R.drawable.icon_rank_first);
		} else if (2 == rank)
		{
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankLayout.setVisibility(View.GONE);
			holder.rankIcon.setImageResource(R.drawable.icon_rank_second);
		} else if (3 == rank)
		{
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankLayout.setVisibility(View.GONE);
			holder.rankIcon.setImageResource(R.drawable.icon_rank_third);
		} else
		{
			// Any rank other than 1, 2 or 3, including 0 or a negative value, lands here. For
			// example, rank 7 hides the icon and shows "7" on the icon_rank_bg badge.
			holder.rankIcon.setVisibility(View.GONE);
			holder.rankLayout.setVisibility(View.VISIBLE);
			holder.rankLayout.setBackgroundResource(R.drawable.icon_rank_bg);
			holder.rankLayoutText.setText(String.valueOf(rank));
		}
		holder.rankNameText.setText(resp.getNickName());
		// The step total is shown as a plain decimal number without grouping; for example, 8523
		// appears as 8523.
		holder.stepText.setText(String.valueOf(resp.getStep()));
	}

	static class ItemViewHolder extends SimpleViewHolder
	{

		/**
		 * Not bound by annotation; the constructor looks it up directly instead.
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

		ItemViewHolder(View itemView, ItemClickListener itemClickListener)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);

			rankText = (TextView) itemView.findViewById(R.id.text_rank);
			// Hidden at creation. bindRankItem never shows it, because the rank appears through
			// rankIcon or rankLayoutText instead.
			rankText.setVisibility(View.GONE);
			itemView.setOnClickListener(new StepRankClickListener(this,
					itemClickListener, itemView));

		}

	}
}
