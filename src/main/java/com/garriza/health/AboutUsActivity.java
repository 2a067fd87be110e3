/*
 * Shows an about screen with four rows. Each row logs an analytics event on click and then, once
 * the row's ripple animation completes, opens a page. Three rows load fixed web addresses in
 * CordovaBrowserActivity under the "URL" extra, and one opens the app-store listing for this
 * package. Each click installs a fresh completion listener on the matching RippleView, so
 * navigation waits for the end of the animation instead of running inside onClick. A long press on
 * a row removes that listener, and MobclickAgent receives page timing between onResume and
 * onPause.
 */
package com.garriza.health;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.tool.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 关于我们Acitvity
 */
public class AboutUsActivity extends BaseToolBarActivity implements View.OnClickListener {

	/**
	 * Page name sent to MobclickAgent on resume and pause; onPageStart and onPageEnd must get the
	 * same name to be paired.
	 */
	private static final String TAG = "AboutUsActivity";
	private static final String WEIBO_URL = "http://m.weibo.cn/u/1000000000";
	/**
	 * Both web addresses are built once, when the class loads, from Constants.FORMAL_HOST_URL(),
	 * so a later change in that value is not seen here.
	 */
	private static final String PROTOCOL_URL = Constants.FORMAL_HOST_URL() + "/CloudHealth/web/declare.html";
	private static final String INTRODUCE_URL = Constants.FORMAL_HOST_URL() + "/CloudHealth/web/features.html";
	private TextView mTitle;
	private RelativeLayout userProtocol;
	private RelativeLayout settingIntroduce;
	private RippleView weiboRipple;
	/**
	 * These ripples, like the private ones, are read from the anonymous listeners below; each
	 * wraps one of the clickable rows.
	 */
	RippleView protocolRipple;
	RippleView introduceRipple;
	private RelativeLayout settingWeibo;
	private RippleView pingfenRipple;
	private RelativeLayout settingPingfen;
	private TextView settingTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_about_us);
		addDefaultCustomView();
		userProtocol = (RelativeLayout) findViewById(R.id.setting_user_protocol);
		settingIntroduce = (RelativeLayout) findViewById(R.id.setting_aboutintroduce);
		settingWeibo = (RelativeLayout) findViewById(R.id.setting_weibo);
		settingPingfen = (RelativeLayout) findViewById(R.id.setting_pingfen);

		weiboRipple = (RippleView) findViewById(R.id.weibo_ripple);
		protocolRipple = (RippleView) findViewById(R.id.protocol_ripple);
		introduceRipple = (RippleView) findViewById(R.id.introduce_ripple);
		pingfenRipple = (RippleView) findViewById(R.id.pingfen_ripple);
		settingTitle = (TextView) findViewById(R.id.setting_title);
		// A long press clears the ripple's completion listener, so a listener set by an earlier
		// click no longer navigates; returning false leaves the long press unconsumed.
		userProtocol.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				protocolRipple.setOnRippleCompleteListener(null);
				return false;
			}
		});
		settingIntroduce.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				introduceRipple.setOnRippleCompleteListener(null);
				return false;
			}
		});
		settingWeibo.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				weiboRipple.setOnRippleCompleteListener(null);
				return false;
			}
		});
		settingPingfen.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				pingfenRipple.setOnRippleCompleteListener(null);
				return false;
			}
		});
		mTitle = (TextView) findViewById(R.id.title_tv);
		userProtocol.setOnClickListener(this);
		settingWeibo.setOnClickListener(this);
		settingIntroduce.setOnClickListener(this);
		settingPingfen.setOnClickListener(this);
		mTitle.setText(getString(R.string.about_us));
		// Appends "v" and the version code from DeviceUtils, not the version name, so a code of 43
		// shows the title text followed by "v43".
		settingTitle.setText(getString(R.string.setting_aboutus_title) + "v" + DeviceUtils.getVersionCode(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		// The base class sees the click first; the switch then acts only on the four row ids and
		// ignores any other view.
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.setting_user_protocol:
				MobclickAgent.onEvent(this,"event_63");
				// Replaces any earlier listener on this ripple, so the page opens from the
				// completion callback and not directly from the click.
				protocolRipple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

					@Override
					public void onComplete(RippleView rippleView) {
						gotoProtocol();
					}
				});
				break;
			case R.id.setting_weibo:
				MobclickAgent.onEvent(this,"event_62");
				weiboRipple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

					@Override
					public void onComplete(RippleView rippleView) {
						gotoWeiBo();
					}
				});
				break;
			case R.id.setting_aboutintroduce:
				MobclickAgent.onEvent(this,"event_61");
				introduceRipple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

					@Override
					public void onComplete(RippleView rippleView) {
						gotoIntroduce();
					}
				});
				break;
			case R.id.setting_pingfen:
				MobclickAgent.onEvent(this,"event_172");
				pingfenRipple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
					@Override
					public void onComplete(RippleView rView) {
						gotoPingfen();
					}
				});
				break;
		}
	}

	private void gotoIntroduce() {
		Intent intent = new Intent();
		intent.setClass(this, CordovaBrowserActivity.class);
		intent.putExtra("URL", INTRODUCE_URL);
		startActivity(intent);
	}

	private void gotoProtocol() {
		Intent intent = new Intent();
		intent.setClass(this, CordovaBrowserActivity.class);
		intent.putExtra("URL", PROTOCOL_URL);
		startActivity(intent);
	}

	private void gotoPingfen() {
		// The market scheme with this package's id asks an installed store app to show this app's
		// own listing.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try
		{
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e)
		{
			// With no app able to handle the market scheme, startActivity throws
			// ActivityNotFoundException, and a toast is shown instead of letting the exception
			// escape.
			AppContext.getAppContext().showtoast("尚未安装应用市场，无法评分");
		}
	}

	private void gotoWeiBo() {
		Intent intent = new Intent();
		intent.setClass(this, CordovaBrowserActivity.class);
		intent.putExtra("URL", WEIBO_URL);
		startActivity(intent);
	}
}
