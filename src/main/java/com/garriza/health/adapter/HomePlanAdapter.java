/*
 * Shows plans as picture cards, building every row fresh through getSubView. The mbHasSub flag,
 * set only by setData, decides whether the finish-count badge appears and which screen a tap opens
 * for new plans. update swaps the list but keeps the flag. Plans whose getIsNewPlan() is not 1
 * always open SeniorHomeActivity.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.activity.PlanIntroduceActivity;
import com.garriza.health.activity.PlanMainActivity;
import com.garriza.health.plan.seniorvertebra.SeniorHomeActivity;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.UserPlanListAck;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class HomePlanAdapter extends BaseAdapter{
	Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<UserPlanListAck.Data> mData = new ArrayList<UserPlanListAck.Data>();
    private boolean mbHasSub = false;
    Handler handler;
    
    public HomePlanAdapter(Context context){
    	mContext = context;
    	mData = new ArrayList<UserPlanListAck.Data>();
        mInflater = LayoutInflater.from(mContext);
        handler = new Handler();
    }

	/**
	 * Stores the list and the flag without notifying the view.
	 */
	public void setData(ArrayList<UserPlanListAck.Data> tempData, boolean bHasSub) {
        mData = tempData;
        mbHasSub = bHasSub;
    }
	
	/**
	 * Null is ignored, and mbHasSub keeps the value from the last setData.
	 */
	public void update(ArrayList<UserPlanListAck.Data> data, boolean isRefresh){
		if( data!=null){
			mData = data;
			notifyDataSetChanged();		
		}
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public UserPlanListAck.Data getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call builds a brand-new row from the data, so nothing from an earlier row carries
		// over.
		final UserPlanListAck.Data data = getItem(position);
		View view =getSubView(data);
        return view;		
	}

	private View getSubView(final UserPlanListAck.Data data){

		View view = mInflater.inflate(R.layout.home_plan_child_sub_layout, null);

		ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_plan_bg);
		TextView tv_finish = (TextView) view.findViewById(R.id.finish_times);
		TextView tv_name = (TextView) view.findViewById(R.id.plan_name);
		TextView tv_crowd = (TextView) view.findViewById(R.id.plan_crowd);
		TextView tv_duration_count = (TextView) view.findViewById(R.id.plan_duration_count);

		// The background loads only for a non-empty URL, after passing it through
		// getOriginalImageUrl.
		if(!Tools.isStrEmpty(data.getPictureUrl())){
			String pictureStr = Tools.getOriginalImageUrl(data.getPictureUrl());
			ImageLoader.getInstance().displayImage(pictureStr, iv_bg, AppContext.options_banner_default, null);
		}

		if (mbHasSub) {
			// A count of 0 gets the unfinished background and any other count gets the finished
			// one; the count also fills plan_finish_times.
			if (data.getDaysCount() == 0) {
				tv_finish.setBackgroundResource(R.drawable.icon_plan_unfinish);
			} else {
				tv_finish.setBackgroundResource(R.drawable.icon_plan_finish);
			}
			tv_finish.setText(mContext.getString(R.string.plan_finish_times, data.getDaysCount()));
		} else {
			// GONE drops the badge from the layout entirely when mbHasSub is false.
			tv_finish.setVisibility(View.GONE);
		}

		tv_name.setText(data.getPlanName());
		tv_crowd.setText("适用人群：" + data.getCrowd());
		if (data.getIsNewPlan() == 1) {
			tv_duration_count.setVisibility(View.VISIBLE);
			// getMoveTime() is divided by 60 in integer math, so 150 gives 2 and 59 gives 0.
			tv_duration_count.setText(mContext.getString(R.string.plan_duration_count, data.getMoveTime() / 60, data.getActionsNum()));
		} else {
			// INVISIBLE still reserves the line's space in the layout.
			tv_duration_count.setVisibility(View.INVISIBLE);
		}

		view.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View v) {
	        	 // New plans go to PlanMainActivity when mbHasSub is set and to
	        	 // PlanIntroduceActivity when it is not. Others go to SeniorHomeActivity, along
	        	 // with whether getIsSubscribe() is 1.
	        	 if (data.getIsNewPlan() == 1) {
					 if (mbHasSub) {
						 PlanMainActivity.start(mContext, data.getId());
					 } else {
						 PlanIntroduceActivity.start(mContext, true, data.getId());
					 }
				 } else {
					 SeniorHomeActivity.start(mContext, data.getId(), data.getIsSubscribe() == 1);
				 }
	         }
	    }); 
		return view;
	}
}
