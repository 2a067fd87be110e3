/*
 * Personal center menu: shows the logged-in user's nickname, head image and bean count, and routes
 * each menu row to another screen. On creation it asks LoginLogic to query user info and wires the
 * top bar and menu rows to one click handler. On every resume it checks login, fills the nickname
 * and head image, or opens the login screen and finishes. The bean count is written only when
 * onUserInfoChange is called. Umeng analytics brackets the visible period through onResume and
 * onPause, and most clicks log an event before acting.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.ble.MyBandActivity;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.user.LoginLogic;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人中心
 * 
 * 
 */
public class PersonalCenterActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout mTopbar;
	private ImageView mBack;
	private TextView mTitle;
	private TextView mSetting;
	private RelativeLayout mUserInfoLayout;
	private RelativeLayout mMessageLayout;
	private RelativeLayout mCollectionLayout;
	private RelativeLayout mFeedbackLayout;
	private RelativeLayout mInviteLayout;
	private RelativeLayout mCooperationLayout;
	private RelativeLayout mMyBandLayout;
	private ImageView mHeadIv;
	private TextView mNickNameTv;
	/**
	 * Filled only from onUserInfoChange, not during onCreate or onResume.
	 */
	private TextView mBeanCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.personal_center_layout);
		// Issues the user info query before the views are looked up; its result reaches the screen
		// through onUserInfoChange.
		LoginLogic.getIns().queryUserInfo();
		initView();
	}

	private void initView() {
		mTopbar = (RelativeLayout) findViewById(R.id.topbar);
		mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
		mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
		mSetting = (TextView) mTopbar.findViewById(R.id.right_tv);
		// The right-hand top bar text is hidden by default in this layout use and is shown here as
		// the settings entry.
		mSetting.setVisibility(View.VISIBLE);
		mBack.setOnClickListener(this);
		mTitle.setText(getString(R.string.my_info));
		mSetting.setText(getString(R.string.setting));
		mBack.setOnClickListener(this);
		mSetting.setOnClickListener(this);

		mUserInfoLayout = (RelativeLayout) findViewById(R.id.user_layout);
		mMessageLayout = (RelativeLayout) findViewById(R.id.message_layout);
		mCollectionLayout = (RelativeLayout) findViewById(R.id.collection_layout);
		mFeedbackLayout = (RelativeLayout) findViewById(R.id.feedback_layout);
		mInviteLayout = (RelativeLayout) findViewById(R.id.invite_layout);
		mCooperationLayout = (RelativeLayout) findViewById(R.id.cooperation_layout);
		mMyBandLayout = (RelativeLayout) findViewById(R.id.band_device_layout);

		mUserInfoLayout.setOnClickListener(this);
		mMessageLayout.setOnClickListener(this);
		mCollectionLayout.setOnClickListener(this);
		mFeedbackLayout.setOnClickListener(this);
		mInviteLayout.setOnClickListener(this);
		mCooperationLayout.setOnClickListener(this);
		mMyBandLayout.setOnClickListener(this);

		mHeadIv = (ImageView) findViewById(R.id.head_iv);
		mNickNameTv = (TextView) findViewById(R.id.nickName_tv);
		mBeanCount = (TextView) findViewById(R.id.hai_bean_count);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on each resume, so returning to this screen after a logout sends the user to the
		// login screen.
		if (LoginLogic.getIns().getUser().isLogined()) {
			mNickNameTv.setText(LoginLogic.getIns().getUser().getNickName());
			String url = LoginLogic.getIns().getUser().getHeadUrl();
			// With an empty URL no load is started and the head view keeps its layout image;
			// otherwise the smaller image URL is loaded with the default head options.
			if (!Tools.isStrEmpty(url)) {
				ImageLoader.getInstance()
						.displayImage(Tools.getSmallImageUrl(url), mHeadIv,
								AppContext.options_head_default, null);
			}
		} else {
			Tools.startActivity(this, LoginActivity.class);
			// Finishing means back from the login screen does not return to this page.
			this.finish();
		}

		// Paired with the onPause call below to record the visible period of this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_iv:
			// Each row logs its own event id before acting; the band row logs none.
			MobclickAgent.onEvent(this, "click_19");
			finish();
			break;
		case R.id.right_tv:
			MobclickAgent.onEvent(this, "click_20");
			gotoSettingActivity();
			break;
		case R.id.user_layout:
			MobclickAgent.onEvent(this, "click_21");
			gotoUserSettingActivity();
			break;
		case R.id.message_layout:
			MobclickAgent.onEvent(this, "click_22");
			// The message and collection rows show a fixed notice and open no screen.
			AppContext.getAppContext().showtoast("接口暂未开放");
			break;
		case R.id.collection_layout:
			MobclickAgent.onEvent(this, "click_23");
			AppContext.getAppContext().showtoast("接口暂未开放");
			break;
		case R.id.band_device_layout:
			// The band screen is opened through its own static start method.
			MyBandActivity.start(this);
			break;
		case R.id.feedback_layout:
			MobclickAgent.onEvent(this, "click_24");
			gotoFeedBack();
			break;
		case R.id.invite_layout:
			MobclickAgent.onEvent(this, "click_25");
			gotoInviteFriends();
			break;
		case R.id.cooperation_layout:
			MobclickAgent.onEvent(this, "click_26");
			gotoCooperation();
			break;

		default:
			break;
		}
	}

	/**
	 * 用户设置界面跳转
	 */
	private void gotoUserSettingActivity() {
		Intent intent = new Intent();
		intent.setClass(this, UserSettingActiity.class);
		startActivity(intent);
	}

	/** 跳转合作意向界面 */
	private void gotoCooperation() {
		Intent intent = new Intent();
		intent.setClass(PersonalCenterActivity.this,
				CooperationActivity.class);
		startActivity(intent);
	}

	/**
	 * 邀请好友界面跳转
	 */
	private void gotoInviteFriends() {
		Intent intent = new Intent();
		intent.setClass(PersonalCenterActivity.this, ShareActivity.class);
		startActivity(intent);
	}

	/**
	 * 意见反馈界面跳转
	 */
	private void gotoFeedBack() {
		Intent intent = new Intent();
		intent.setClass(this, FeedbackActivity.class);
		startActivity(intent);
	}

	/**
	 * 消息界面跳转
	 */
	private void gotoMessageCenter() {
		Intent intent = new Intent();
		intent.setClass(this, MessageCenterActivity.class);
		startActivity(intent);
	}

	/**
	 * 设置界面跳转
	 */
	private void gotoSettingActivity() {
		Intent intent = new Intent();
		intent.setClass(this, SettingActivity.class);
		startActivity(intent);
	}

	@Override
	public void onUserInfoChange() {
		super.onUserInfoChange();
		// The parent's handling runs first; then the count is read from the current user and shown
		// as a decimal number.
		int beanCount = LoginLogic.getIns().getUser().getBeanCount();
		mBeanCount.setText(Integer.toString(beanCount));
	}

	@Override
	public void onBandConnected() {
		// When a band connects, this screen closes itself.
		finish();
	}
}
