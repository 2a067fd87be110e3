package com.garriza.health.plan.vertebra;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

public class VertebraUnlockStageTwoActivity extends VertebraUnlockStageBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Stage 1 must be set before super.onCreate reads it. The page name matches in onPageStart
		// and onPageEnd.
		setStageId(1);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("VertebraUnlockStageTwoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("VertebraUnlockStageTwoActivity");
		MobclickAgent.onResume(this);
	}
}
