/*
 * Binds three text buttons and an unread badge inside the given parent view, without the header
 * and bonus logic of VertebraHomeView. updateView sets the badge from an unread count. Each click
 * records an analytics event, then opens a web news page, HealthBBSHomeActivity or SmartActivity.
 */
package com.garriza.health.plan.vertebra.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.health.plan.vertebra.HealthBBSHomeActivity;
import com.garriza.health.plan.vertebra.SmartActivity;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.umeng.analytics.MobclickAgent;

/**
 * 资讯INFO
 * 
 */
public class VertebraHomeInfoView implements View.OnClickListener {

	private Context mContext;
	private View mParent;
	private int mSchemeId;
	private int mCurrentDay;

	TextView mInfoHealthBtn;
	TextView mInfoBbsBtn;
	TextView mInfoTipsBtn;
	TextView mMsgCountTv;

	/**
	 * Stores the scheme id and current day and then binds the views at once. The forum and tips
	 * screens later receive these same stored values.
	 */
	public VertebraHomeInfoView(Context context, View parent, int schemeId, int currentDay) {
		mContext = context;
		mParent = parent;
		mSchemeId = schemeId;
		mCurrentDay = currentDay;
		initView();
	}

	protected void initView() {
		mInfoHealthBtn = (TextView) mParent.findViewById(R.id.tv_health_info);
		mInfoHealthBtn.setOnClickListener(this);
		mInfoTipsBtn = (TextView) mParent.findViewById(R.id.tv_health_tips);
		mInfoTipsBtn.setOnClickListener(this);
		mInfoBbsBtn = (TextView) mParent.findViewById(R.id.tv_health_bbs);
		mInfoBbsBtn.setOnClickListener(this);
		mMsgCountTv = (TextView) mParent.findViewById(R.id.tv_msg_count_bbs);
	}

	/**
	 * Zero hides the badge. Counts below 100 are shown as written, so 42 shows "42", while 100 or
	 * more, such as 150, shows "99+".
	 */
	public void updateView(int forumUnreadCount) {

		if (forumUnreadCount == 0) {
			mMsgCountTv.setVisibility(View.GONE);
		} else {
			mMsgCountTv.setVisibility(View.VISIBLE);
			String tm = 100 > forumUnreadCount ? String.valueOf(forumUnreadCount) : "99+";
			mMsgCountTv.setText(tm);
		}

	}

	/**
	 * Returns early on a fast double click. The forum screen gets the scheme id, and the tips
	 * screen gets both the scheme id and the day given at construction.
	 */
	@Override
	public void onClick(View v) {
		if (Tools.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.tv_health_info:
			MobclickAgent.onEvent(mContext, "click_158");
			gotoBrowserActivity();
			break;
		case R.id.tv_health_bbs:
			MobclickAgent.onEvent(mContext, "click_159");
			HealthBBSHomeActivity.start(mContext, mSchemeId);
			break;
		case R.id.tv_health_tips:
			MobclickAgent.onEvent(mContext, "click_160");
			SmartActivity.start(mContext, mSchemeId, mCurrentDay);
			break;
		default:
			break;
		}
	}

	/**
	 * Opens CordovaBrowserActivity with a fixed model id of 3. The page URL is built by appending
	 * a fixed path and type query to the host returned by Constants.FORMAL_HOST_URL().
	 */
	private void gotoBrowserActivity() {
		Intent intent = new Intent();
		intent.setClass(mContext, CordovaBrowserActivity.class);
		intent.putExtra("MODEL_ID", 3);
		String str = Constants.FORMAL_HOST_URL()+"/CloudHealth/web/mod_news.html?type=jingzhuitiaoli";
		intent.putExtra("URL", str);
		mContext.startActivity(intent);
	}
}
