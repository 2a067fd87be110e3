/*
 * Final stage screen. start() passes the scheme id and whether the finish buttons show, onCreate
 * fixes stageId 3 before the base class loads the stage, and pause and resume report page time to
 * the analytics SDK.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

public class VertebraUnlockStageOverActivity extends VertebraUnlockStageBaseActivity {

	/**
	 * Passing showFinish as false turns stage 3 into a single restart button.
	 */
	public static void start(Context context, int schemeId, boolean showFinish) {
		context.startActivity(new Intent(context, VertebraUnlockStageOverActivity.class)
				.putExtra("scheme_id", schemeId).putExtra("is_show_finish", showFinish));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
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
