/*
 * Builds the rows of a two-section list of senior plan sub-schemes: a header, then subscribed
 * plans, then a second header, then unsubscribed plans. update() hands a list to filterData(),
 * which splits it into the two section lists and rewrites mData so subscribed entries come first.
 * getCount() and getItemViewType() turn a list position into a header or a section index using the
 * subscribed count, and getView() inflates a new view for each row. Click callbacks report indexes
 * into the reordered mData.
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

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.activity.listener.HFItemClickListener;
import com.garriza.health.widget.NumberIconView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetSeniorPlanListAck;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SeniorPlanAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private int itemHeight;
	private List<GetSeniorPlanListAck.SeniorSubSchemeInfo> mData = new ArrayList<GetSeniorPlanListAck.SeniorSubSchemeInfo>();
	private List<GetSeniorPlanListAck.SeniorSubSchemeInfo> mSubscribedData = new ArrayList<GetSeniorPlanListAck.SeniorSubSchemeInfo>();
	private List<GetSeniorPlanListAck.SeniorSubSchemeInfo> mUnSubscribedData = new ArrayList<GetSeniorPlanListAck.SeniorSubSchemeInfo>();
	private HFItemClickListener mHFItemClickListener;

	private static final int VIEW_TYPE_SUBSCRIBE_HEADER = 0;
	private static final int VIEW_TYPE_UNSUBSCRIBE_HEADER = 1;
	private static final int VIEW_TYPE_SUBSCRIBE_ITEM = 2;
	private static final int VIEW_TYPE_UNSUBSCRIBE_ITEM = 3;

	public SeniorPlanAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		// Row image height is the screen width minus 30dp, scaled by 212/660. For example, with a
		// 1080px screen where 30dp is 90px: (1080 - 90) * 212 / 660 = 318px. Multiplying before
		// dividing keeps the integer result from losing precision early.
		itemHeight = (AppContext.getScreenWidth() - Tools.dip2px(mContext, 30)) * 212 / 660;
	}

	public void setOnItemClickListener(HFItemClickListener listener) {
		mHFItemClickListener = listener;
	}

	/**
	 * A null list is ignored, so the current rows stay as they are.
	 */
	public void update(List<GetSeniorPlanListAck.SeniorSubSchemeInfo> data) {
		if (data != null) {
			// The caller's list is kept by reference, and filterData() then clears and refills it,
			// so the caller sees it reordered in place.
			mData = data;
			filterData();
			notifyDataSetChanged();
		}
	}

	/**
	 * Both section lists are cleared first so that repeated updates don't add entries twice. The
	 * relative order within each section is kept.
	 */
	private void filterData() {
		mSubscribedData.clear();
		mUnSubscribedData.clear();
		for (GetSeniorPlanListAck.SeniorSubSchemeInfo info : mData) {
			if (info.isSubscribe()) {
				mSubscribedData.add(info);
			} else {
				mUnSubscribedData.add(info);
			}
		}
		mData.clear();
		mData.addAll(mSubscribedData);
		mData.addAll(mUnSubscribedData);
	}

	@Override
	public int getCount() {
		// The two extra rows are the section headers, and they are counted even when a section is
		// empty.
		return mData.size() + 2;
	}

	@Override
	public GetSeniorPlanListAck.SeniorSubSchemeInfo getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// With 2 subscribed plans: position 0 is the subscribed header, 1–2 are subscribed items,
		// 3 is the unsubscribed header, and 4 onward are unsubscribed items. With none subscribed,
		// position 1 is already the unsubscribed header.
		return position == 0 ? VIEW_TYPE_SUBSCRIBE_HEADER
				: (mSubscribedData.size() >= position ? VIEW_TYPE_SUBSCRIBE_ITEM
				: (mSubscribedData.size() + 1 == position ? VIEW_TYPE_UNSUBSCRIBE_HEADER : VIEW_TYPE_UNSUBSCRIBE_ITEM));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, and each row inflates a fresh layout for its type.
		if (VIEW_TYPE_SUBSCRIBE_HEADER == getItemViewType(position)) {
			convertView = mInflater.inflate(R.layout.item_senior_vertebra_subscribe_header, null);
			LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout_senior_vertebra_subscribe_header);
			// An empty section keeps its header row but hides the header's content.
			layout.setVisibility(mSubscribedData.isEmpty() ? View.GONE : View.VISIBLE);
		} else if (VIEW_TYPE_SUBSCRIBE_ITEM == getItemViewType(position)) {
			convertView = setupSubscribeView(position - 1);
		} else if (VIEW_TYPE_UNSUBSCRIBE_HEADER == getItemViewType(position)) {
			convertView = mInflater.inflate(R.layout.item_senior_vertebra_unsubscribe_header, null);
			convertView.setVisibility(mUnSubscribedData.isEmpty() ? View.GONE : View.VISIBLE);
		} else if(VIEW_TYPE_UNSUBSCRIBE_ITEM == getItemViewType(position)) {
			// This subtracts the first header, the subscribed items and the second header. For
			// example, with 2 subscribed plans, position 4 maps to unsubscribed index 0.
			convertView = setupUnSubscribeView(position - mSubscribedData.size() - 2);
		}
		return convertView;
	}

	private View setupSubscribeView(final int position) {
		GetSeniorPlanListAck.SeniorSubSchemeInfo info = mSubscribedData.get(position);
		View convertView = mInflater.inflate(R.layout.item_senior_vertebra_list, null);
		ViewHolder holder = new ViewHolder();
		holder.mLayout = (FrameLayout) convertView.findViewById(R.id.layout_senior_vertebra_item);
		holder.subscribedBgIv = (ImageView) convertView.findViewById(R.id.iv_senior_vertebra_bg);
		ViewGroup.LayoutParams layoutParams = holder.subscribedBgIv.getLayoutParams();
		layoutParams.height = itemHeight;
		holder.subscribedBgIv.setLayoutParams(layoutParams);
		holder.nameTv = (TextView) convertView.findViewById(R.id.tv_senior_plan_name);
		holder.subscribeLayout = (LinearLayout) convertView.findViewById(R.id.layout_senior_plan_subscribe);
		holder.keepDaysTv = (NumberIconView) convertView.findViewById(R.id.tv__senior_plan_keep_days);
		holder.gridView = (GridView) convertView.findViewById(R.id.gv_senior_plan_level);
		// Each row gets its own level grid adapter, built from the plan's level value.
		SeniorPlanLevelAdapter adapter = new SeniorPlanLevelAdapter(mContext,info.getLevel());
		holder.gridView.setAdapter(adapter);

		holder.subscribeLayout.setVisibility(View.VISIBLE);
		holder.keepDaysTv.setNumber(info.getDays());
		String bgUrl = info.getIconAddr();
		// When the URL is empty, no image is requested and the layout's own background stays.
		if (!Tools.isStrEmpty(bgUrl)) {
			ImageLoader.getInstance().displayImage(bgUrl, holder.subscribedBgIv, AppContext.options_plan_default, null);
		}
		holder.nameTv.setText(info.getSubSchemeName());
		holder.mLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mHFItemClickListener != null) {
					// The subscribed index equals the index in mData, because filterData() puts
					// subscribed plans first.
					mHFItemClickListener.onItemClick(v, position);
				}
			}
		});
		return convertView;
	}

	private View setupUnSubscribeView(final int position) {
		GetSeniorPlanListAck.SeniorSubSchemeInfo info = mUnSubscribedData.get(position);
		View convertView = mInflater.inflate(R.layout.item_unsubscribe_senior_vertebra, null);
		UnSubscribeViewHolder holder = new UnSubscribeViewHolder();
		holder.mLayout = (RelativeLayout) convertView.findViewById(R.id.layout_unsubscribe_senior_vertebra_item);
		holder.nameTv = (TextView) convertView.findViewById(R.id.tv_senior_plan_name);
		holder.gridView = (GridView) convertView.findViewById(R.id.gv_senior_plan_level);
		SeniorPlanLevelAdapter adapter = new SeniorPlanLevelAdapter(mContext,info.getLevel());
		holder.gridView.setAdapter(adapter);

		holder.nameTv.setText(info.getSubSchemeName());
		holder.mLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mHFItemClickListener != null) {
					// Offsetting by the subscribed count turns the section index into the index in
					// mData. For example, with 2 subscribed plans, unsubscribed index 0 is
					// reported as 2.
					mHFItemClickListener.onItemClick(v, mSubscribedData.size()+ position);
				}
			}
		});
		return convertView;
	}

	/**
	 * The holder only groups the looked-up views while the row is bound. It is not attached to the
	 * view, so the next getView() call looks the views up again.
	 */
	static class ViewHolder {
		FrameLayout mLayout;
		ImageView subscribedBgIv;
		TextView nameTv;
		LinearLayout subscribeLayout;
		NumberIconView keepDaysTv;
		GridView gridView;
	}

	static class UnSubscribeViewHolder {
		RelativeLayout mLayout;
		TextView nameTv;
		GridView gridView;
	}
}
