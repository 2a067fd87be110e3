/*
 * Shows senior plan sub-schemes as one list in four parts: a subscribed header, the subscribed
 * rows, an unsubscribed header and the unsubscribed rows. setItems splits the items into the two
 * sublists and rewrites items with the subscribed entries first. getItemViewType maps a list
 * position to one of the four parts, and getView turns that position into an index in the matching
 * sublist. The two click listeners map that index back to an index in items before calling the
 * ItemClickListener.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.health.widget.NumberIconView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetSeniorPlanListAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SeniorVertebraListAdapter extends BaseAdapter {
	
	/**
	 * Ordered subscribed-first by partitionItems; after setItems this is the caller's own list.
	 */
	private List<GetSeniorPlanListAck.SeniorSubSchemeInfo> items = new ArrayList<GetSeniorPlanListAck.SeniorSubSchemeInfo>();
	/**
	 * Package-private because UnsubscribedItemClickListener needs its size to offset unsubscribed
	 * indexes.
	 */
	List<GetSeniorPlanListAck.SeniorSubSchemeInfo> subscribedItems = new ArrayList<GetSeniorPlanListAck.SeniorSubSchemeInfo>();
	private List<GetSeniorPlanListAck.SeniorSubSchemeInfo> unsubscribedItems = new ArrayList<GetSeniorPlanListAck.SeniorSubSchemeInfo>();

	private Context context;
	private LayoutInflater inflater;
	
	private int itemHeight;
	ItemClickListener listener;
	
	public SeniorVertebraListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		int screenWidth = BaseApp.getScreenShortSide();
		int horizontalMargin = StringUtils.dip2px(context, 30.0F);
		// Example: a 1080 px short side and 30 dp at density 3 (90 px) give a width of 990 px and
		// a height of 990 * 212 / 660 = 318 px; multiplying before dividing keeps integer division
		// from losing more.
		int imageWidth = screenWidth - horizontalMargin;
		// background image keeps a 660:212 aspect ratio
		this.itemHeight = imageWidth * 212 / 660;
	}
	
	/**
	 * Stable split: each group keeps the order the items arrived in. The sublists are filled
	 * before items is cleared, because items is the source of the loop.
	 */
	private void partitionItems() {
		subscribedItems.clear();
		unsubscribedItems.clear();
		for (GetSeniorPlanListAck.SeniorSubSchemeInfo info : items) {
			if (info.isSubscribe()) {
				subscribedItems.add(info);
			} else {
				unsubscribedItems.add(info);
			}
		}
		// This clears and refills the list passed to setItems, so the caller's list is reordered
		// in place.
		items.clear();
		items.addAll(subscribedItems);
		items.addAll(unsubscribedItems);
	}
	
	/**
	 * position is an index into subscribedItems, not a list position; getView subtracts the header
	 * first. A new view is inflated on every call.
	 */
	private View createSubscribedView(int position) {
		final GetSeniorPlanListAck.SeniorSubSchemeInfo info = subscribedItems.get(position);
		View view = inflater.inflate(R.layout.item_senior_vertebra_list, null);
		SubscribedViewHolder holder = new SubscribedViewHolder();
		holder.container = (FrameLayout) view.findViewById(R.id.layout_senior_vertebra_item);
		holder.background = (ImageView) view.findViewById(R.id.iv_senior_vertebra_bg);
		ViewGroup.LayoutParams params = holder.background.getLayoutParams();
		params.height = itemHeight;
		holder.background.setLayoutParams(params);
		holder.nameView = (TextView) view.findViewById(R.id.tv_senior_plan_name);
		holder.subscribeLayout = (LinearLayout) view.findViewById(R.id.layout_senior_plan_subscribe);
		holder.keepDays = (NumberIconView) view.findViewById(R.id.tv__senior_plan_keep_days);
		holder.levelGrid = (GridView) view.findViewById(R.id.gv_senior_plan_level);
		SeniorPlanLevelAdapter levAdapter = new SeniorPlanLevelAdapter(context, info.getLevel());
		holder.levelGrid.setAdapter(levAdapter);
		holder.subscribeLayout.setVisibility(View.VISIBLE);
		holder.keepDays.setNumber(info.getDays());
		String bgUrl = info.getIconAddr();
		// With no icon address, the background keeps whatever the inflated layout gives it.
		if (!StringUtils.isEmpty(bgUrl)) {
			ImageLoader.getInstance().displayImage(bgUrl, holder.background,
					AppContext.planBgImageOptions, null);
		}	
		holder.nameView.setText(info.getSubSchemeName());
		// The listener keeps the sublist index, which equals the index in items because subscribed
		// items come first.
		holder.container.setOnClickListener(new SeniorItemClickListener(this, position));
		return view;
	}
	
	/**
	 * position is an index into unsubscribedItems; the click listener adds the subscribed count
	 * back.
	 */
	private View createUnsubscribedView(int position) {
		GetSeniorPlanListAck.SeniorSubSchemeInfo info = unsubscribedItems.get(position);
		View view = inflater.inflate(R.layout.item_unsubscribe_senior_vertebra, null);
		UnsubscribedViewHolder holder = new UnsubscribedViewHolder();
		holder.container = (RelativeLayout) view.findViewById(R.id.layout_unsubscribe_senior_vertebra_item);
		holder.nameView = (TextView) view.findViewById(R.id.tv_senior_plan_name);
		holder.levelGrid = (GridView) view.findViewById(R.id.gv_senior_plan_level);
		SeniorPlanLevelAdapter levAdapter = new SeniorPlanLevelAdapter(context, info.getLevel());
		holder.levelGrid.setAdapter(levAdapter);
		holder.nameView.setText(info.getSubSchemeName());
		holder.container.setOnClickListener(new UnsubscribedItemClickListener(this, position));
		return view;
	}
	
	public GetSeniorPlanListAck.SeniorSubSchemeInfo getItemInfo(int position) {
		return this.items.get(position);
	}
	
	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}
	
	public void setItems(List<GetSeniorPlanListAck.SeniorSubSchemeInfo> items) {
		// A null list is ignored and the current items stay shown.
		if (items != null) {
			this.items = items;
			partitionItems();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Two extra rows for the headers, counted even when a header is hidden.
		return this.items.size() + 2;
	}

	@Override
	public Object getItem(int position) {
		return getItemInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	// 0: subscribed header, 2: subscribed item, 1: unsubscribed header, 3: unsubscribed item
	@Override
	public int getItemViewType(int position) {
		// Example with 2 subscribed and 3 unsubscribed items: the count is 7, position 0 gives 0,
		// positions 1 and 2 give 2, position 3 (size + 1) gives 1, and positions 4 to 6 give 3.
		if (position == 0) {
			return 0;
		} else if (subscribedItems.size() >= position){
			return 2;
		} else if (subscribedItems.size() + 1 == position) {
			return 1;
		} else {
			return 3;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// convertView is not reused, because every branch builds a fresh view; the subscribed
		// header hides its inner layout when no plan is subscribed.
		if (getItemViewType(position) == 0) {
			v = inflater.inflate(R.layout.item_senior_vertebra_subscribe_header, null);
			((LinearLayout) v.findViewById(R.id.layout_senior_vertebra_subscribe_header))
			.setVisibility(subscribedItems.isEmpty() ? LinearLayout.GONE : LinearLayout.VISIBLE);
		} else if (2 == getItemViewType(position)) {
			// Skips the one header before it, so position 2 maps to subscribedItems index 1.
			v = createSubscribedView(position - 1);
		} else if (1 == getItemViewType(position)) {
			v = inflater.inflate(R.layout.item_senior_vertebra_unsubscribe_header, null);
			// Unlike the first header, the whole inflated root is hidden when there are no
			// unsubscribed items.
			v.setVisibility(unsubscribedItems.isEmpty() ? LinearLayout.GONE : LinearLayout.VISIBLE);
		} else if (3 == getItemViewType(position)) {
			// Skips the subscribed rows and both headers: with 2 subscribed items, position 4 maps
			// to unsubscribedItems index 0.
			v = createUnsubscribedView(position - subscribedItems.size() - 2);
		}
		return v;
	}
}
