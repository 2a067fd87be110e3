package com.garriza.health.plan.vertebra;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

public class VertebraUnlockStageOverActivity extends VertebraUnlockStageBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Stage 3 must be set before super.onCreate reads it. The page name matches in onPageStart
		// and onPageEnd.
		setStageId(3);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("VertebraUnlockStageOverActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("VertebraUnlockStageOverActivity");
		MobclickAgent.onResume(this);
	}
}
