/*
 * Shows a static cooperation screen whose only behaviour is a back arrow in the top bar that
 * finishes the activity. MobclickAgent page timing runs between onResume and onPause, using TAG as
 * the page name.
 */
package com.garriza.health;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.common.app.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 合作伙伴Activity
 */
public class CooperationActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "CooperationActivity";
	private RelativeLayout mTopbar;
	private ImageView mBack;
	private TextView mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cooperation);
		mTopbar = (RelativeLayout) findViewById(R.id.topbar);
		// The back arrow and title are looked up inside the top bar view rather than the whole
		// layout.
		mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
		mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
		mBack.setOnClickListener(this);
		mTitle.setText(getString(R.string.cooperation));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			// Only the back arrow is registered with this listener; finishing returns to whichever
			// activity launched this one.
			case R.id.left_iv:
				finish();
				break;
		}
	}
}
