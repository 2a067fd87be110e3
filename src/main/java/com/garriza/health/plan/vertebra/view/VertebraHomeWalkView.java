/*
 * Drives the walking card on the plan home screen. initView binds the card's widgets. updateView
 * fills the header, target total and step count from a running-info response, and stores the
 * response and the isToday flag that later callbacks read. For today it seeds the step proxy with
 * the server's steps and target and then shows the proxy's live count. For other days it shows the
 * stored count. The proxy's step callbacks refresh the count and mark the header complete only
 * while the card shows today, and onDestroy must be called to end those callbacks.
 */
package com.garriza.health.plan.vertebra.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.plan.vertebra.StepCountErrorActivity;
import com.garriza.health.widget.SpringProgressView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.garriza.healthSDK.network.model.GetRunningInfoAck;
import com.garriza.healthSDK.service.BaseStepProxy;
import com.garriza.healthSDK.service.StepProxy;
import com.garriza.healthSDK.user.LoginLogic;
import com.umeng.analytics.MobclickAgent;

/**
 * Walking card on the plan home screen. It registers with the step proxy at construction, so it
 * receives step notifications from then on, until its screen's onDestroy calls onDestroy.
 */
public class VertebraHomeWalkView extends VertebraHomeView implements View.OnClickListener,
		BaseStepProxy.StepChangeNotify {

	SpringProgressView mProgressView;
	TextView mCurrentStepsTv;
	TextView mTotalStepsTv;
	Button mHelpBtn;
	private StepProxy proxy;
	/**
	 * Last non-null running info from updateView; stays null until one arrives, which
	 * onStepCompleted checks before using it.
	 */
	private GetRunningInfoAck.RunningInfo mData;
	/**
	 * Set on every updateView; decides whether proxy callbacks may overwrite the displayed count.
	 */
	private boolean isToday;

	public VertebraHomeWalkView(Context context, View parent, int mSchemeId) {
		super(context, parent, mSchemeId);
		proxy = BaseApp.getProxy().getStepProxy();
		proxy.registerStepNotify(this);
	}

	/** Unregisters from the app-wide step proxy, which would otherwise keep the card and its screen. */
	public void onDestroy() {
		proxy.removeStepNotify(this);
	}

	private void updateStepView(){
		// Both widgets read the proxy's count, not mData, so after config they follow the live
		// device total.
		mCurrentStepsTv.setText(proxy.getCurrentDayStepCount() + "");
		mProgressView.setCurrentCount(proxy.getCurrentDayStepCount());
	}

	@Override
	protected void initView() {
		mIcon = (ImageView) mParent.findViewById(R.id.iv_walk_icon);
		mTitle = (TextView) mParent.findViewById(R.id.tv_walk_title);
		mScoreTv = (TextView) mParent.findViewById(R.id.tv_walk_score);
		mScoreTv.setVisibility(View.GONE);
		mBonusBtn = (Button) mParent.findViewById(R.id.btn_walk_bonus);
		mBonusBtn.setVisibility(View.VISIBLE);
		mBonusBtn.setOnClickListener(this);
		mBonusDoneBtn = (Button) mParent.findViewById(R.id.btn_walk_bonus_done);
		mHelpBtn = (Button) mParent.findViewById(R.id.btn_walk_help);
		mHelpBtn.setOnClickListener(this);
		mCurrentStepsTv = (TextView) mParent.findViewById(R.id.tv_walk_current_steps);
		mTotalStepsTv = (TextView) mParent.findViewById(R.id.tv_walk_total_steps);
		mProgressView = (SpringProgressView) mParent.findViewById(R.id.progress_walk);
	}

	@Override
	public void updateView(AutoJsonAck data, int currentDay, boolean isToday) {
		this.isToday = isToday;
		mCurrentDay = currentDay;
		// This local shadows the field; the field is replaced only when the response carries data,
		// so a null payload keeps the previous day's data and display.
		GetRunningInfoAck.RunningInfo mData = ((GetRunningInfoAck)data).data;
		if (mData != null){
			this.mData = mData;
			subSchemeId = mData.getSubSchemeId();
			updateHeadView(mData.getIcon(), mData.getName());
			updateHeadScoreView(isToday, mData.isOK(), mData.getFlag(), mData.getScore());

			mProgressView.setMaxCount(mData.getTargetStep());
			mProgressView.setGradientColors(
					mContext.getResources().getColor(R.color.walk_progress_color_1),
					mContext.getResources().getColor(R.color.walk_progress_color_2),
					mContext.getResources().getColor(R.color.walk_progress_color_3)
			);

			mTotalStepsTv.setText(mContext.getString(R.string.plan_vertebra_total_walk,
					mData.getTargetStep()));

			// Only today's card feeds the proxy: it receives the user id, the server's step count
			// and the target, so the live count continues from the server's figure before being
			// read back.
			if (isToday){
				//初始化今日步数
				proxy.config(LoginLogic.getIns().getUser().getUserId(),
						this.mData.getStep(),
						this.mData.getTargetStep());
				updateStepView();
			}else {
				// Past days show the stored server count and leave the proxy alone.
				mCurrentStepsTv.setText(String.valueOf(this.mData.getStep()));
				mProgressView.setCurrentCount(this.mData.getStep());
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks that Tools.isFastDoubleClick flags are dropped, so a rapid second tap does not
		// send the bonus again or open the help screen twice.
		if (!Tools.isFastDoubleClick()) {
			switch (v.getId()) {
				case R.id.btn_walk_bonus:
					MobclickAgent.onEvent(mContext, "click_170");
					saveBonusToServer();
					break;
				case R.id.btn_walk_help:
					StepCountErrorActivity.start(mContext);
					break;
			}
		}
	}

	@Override
	public void onStepChange() {
		// The refresh is posted to the app handler instead of touching the views directly, and
		// isToday is read when the runnable runs, so a switch to another day in between suppresses
		// the update.
		AppContext.getApp().getAppHandler().post(new Runnable() {
			@Override
			public void run() {
				if (isToday) {
					updateStepView();
				}
			}
		});
	}

	@Override
	public void onStepCompleted() {
		if (isToday && mData != null) {
			// Passes true for the completion flag so the header shows the done state at once,
			// keeping the stored flag and score.
			updateHeadScoreView(isToday, true, mData.getFlag(), mData.getScore());
		}
	}
}
