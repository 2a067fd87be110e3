/*
 * Shows a header followed by senior plan cards in a RecyclerView. Adapter position 0 is always the
 * header, and positions from 1 onward map to the items at position minus one. getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder all rely on this offset together. The
 * click listener reaches only card holders, and only those created after setItemClickListener is
 * called.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.healthSDK.network.model.SeniorPlanInfoAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanVertebraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private Context context;
	private LayoutInflater inflater;

	private List<SeniorPlanInfoAck.Data> items;
	private ItemClickListener itemClickListener;

	public PlanVertebraAdapter(Context context)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);

		items = new ArrayList<SeniorPlanInfoAck.Data>();
	}

	@Override
	public int getItemCount()
	{
		// 多出的一项是头部
		return items.size() + 1;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Type 0 marks the header; these numbers must match the check in onCreateViewHolder.
		if (position == 0)
			return 0;
		else
			return 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == 0)
		{
			View header = inflater.inflate(R.layout.layout_plan_vertebra_header, parent, false);
			return new PlanItemViewHolderBase(header);

		} else
		{
			View view = inflater.inflate(R.layout.layout_plan_vertebra_item, parent, false);
			return new PlanVertebraAdapter.PlanItemViewHolder(view, itemClickListener);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		if (holder instanceof PlanVertebraAdapter.PlanItemViewHolder)
		{
			PlanVertebraAdapter.PlanItemViewHolder h = (PlanVertebraAdapter.PlanItemViewHolder) holder;

			// Subtracts one for the header, so position 1 reads items[0] and position 3 reads
			// items[2].
			SeniorPlanInfoAck.Data data = items.get(position - 1);

			// 新计划
			h.planNewIv.setVisibility(data.isNew() ? View.VISIBLE : View.GONE);

			// 计划的名称
			h.planNameTv.setText(data.getName());

			// 适合的人群
			h.whoNeedTv.setText(data.getCrowd());

			// 标记已被添加
			h.planAddedTv.setVisibility(data.isSubscribe() ? View.VISIBLE : View.GONE);

			// 文本使用次数
			h.planUsingTv.setText(context.getString(R.string.text_plan_using,
					data.getSubscribeNum()));

			// 图片
			String url = data.getIconAddr();
			if (!StringUtils.isEmpty(url))
			{
				ImageLoader.getInstance().displayImage(StringUtils.getFullUrl(url), h.mBackground,
						AppContext.planImageOptions, null);
			} else
			{
				// A null URL still goes through the loader, replacing any picture left in a reused
				// holder.
				ImageLoader.getInstance().displayImage(null, h.mBackground,
						AppContext.planImageOptions, null);
			}
		}
	}

	public void setItemClickListener(ItemClickListener itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

	public void setItems(List<SeniorPlanInfoAck.Data> items)
	{
		// A null list is ignored and the previous items stay. Otherwise the given list object is
		// stored and a full refresh follows.
		if (items != null)
		{
			this.items = items;
			notifyDataSetChanged();
		}
	}

	static class PlanItemViewHolder extends RecyclerView.ViewHolder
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

		PlanItemViewHolder(View itemView, ItemClickListener itemClickListener)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(new PlanVertebraItemClickListener(this, itemClickListener,
					itemView));
		}

	}
}
