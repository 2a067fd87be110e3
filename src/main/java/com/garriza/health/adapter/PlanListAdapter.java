/*
 * Supplies plan cards to a RecyclerView using a single view type, with one PlanItemViewHolder per
 * card filled from the plan list by position. setPlans replaces the list and triggers a full
 * refresh. The click listener stored through setItemClickListener is handed to each holder when
 * that holder is created.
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
import com.garriza.healthSDK.network.model.GetAllPlanAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private Context context;
	private LayoutInflater inflater;

	private List<GetAllPlanAck.Data> plans;
	/**
	 * Read only in onCreateViewHolder, so it must be set before the RecyclerView creates its
	 * holders. Holders that already exist keep whatever value they were given.
	 */
	private ItemClickListener itemClickListener;

	public PlanListAdapter(Context context)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);

		plans = new ArrayList<GetAllPlanAck.Data>();
	}

	@Override
	public int getItemCount()
	{
		return plans.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = inflater.inflate(R.layout.layout_plan_list_item, parent, false);
		return new PlanListAdapter.PlanItemViewHolder(view, itemClickListener);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		if (holder instanceof PlanListAdapter.PlanItemViewHolder)
		{
			PlanListAdapter.PlanItemViewHolder h = (PlanListAdapter.PlanItemViewHolder) holder;

			// The adapter position maps straight to the list index, since this adapter has no
			// header row.
			GetAllPlanAck.Data data = plans.get(position);

			// 新计划
			h.planNewIv.setVisibility(data.getIsNew() == 1 ? View.VISIBLE : View.GONE);

			// 计划的名称
			h.planNameTv.setText(data.getPlanName());

			// 适合的人群
			h.whoNeedTv.setText(data.getCrowd());

			// 标记已被添加
			h.planAddedTv.setVisibility(data.getIsSubscribe() == 1 ? View.VISIBLE : View.GONE);

			// 时长（分钟）和 动作个数
			if (data.getIsNewPlan() == 1)
			{
				h.planUsingTv.setVisibility(View.VISIBLE);
				// getMoveTime is divided by 60 using integer division, so 150 gives 2 and any
				// value under 60 gives 0.
				h.planUsingTv.setText(context.getString(R.string.plan_duration_count,
						data.getMoveTime() / 60, data.getActionsNum()));

			}

			else
				h.planUsingTv.setVisibility(View.INVISIBLE);

			// 图片
			String url = data.getPictureUrl();
			if (!StringUtils.isEmpty(url))
			{
				ImageLoader.getInstance().displayImage(StringUtils.getFullUrl(url), h.mBackground,
						AppContext.planImageOptions, null);
			}
			else
			{
				// Passing null still goes through the loader with the plan options, which replaces
				// any picture a reused holder shows from another plan.
				ImageLoader.getInstance().displayImage(null, h.mBackground,
						AppContext.planImageOptions, null);
			}
		}
	}

	public void setItemClickListener(ItemClickListener itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

	public void setPlans(List<GetAllPlanAck.Data> plans)
	{
		// A null list is ignored and the current list stays. Otherwise the caller's list object is
		// kept as is, not copied, and a full refresh follows.
		if (plans != null)
		{
			this.plans = plans;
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
			// Each holder gets its own click listener, built from the holder, the listener passed
			// in and the item view.
			itemView.setOnClickListener(new PlanItemClickListener(this, itemClickListener, itemView));
		}

	}
}
