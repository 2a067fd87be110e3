/*
 * Stage screen that onCreate fixes to stageId 2 before the base class loads the stage. start()
 * passes only the scheme id, so showFinishButton stays true and the goto button unlocks the stage.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

public class VertebraUnlockStageThreeActivity extends VertebraUnlockStageBaseActivity {

	public static void start(Context context, int schemeId) {
		context.startActivity(new Intent(context, VertebraUnlockStageThreeActivity.class).putExtra("scheme_id", schemeId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setStageId(2);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Pause and resume bracket this page for analytics under the class name.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("VertebraUnlockStageThreeActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("VertebraUnlockStageThreeActivity");
		MobclickAgent.onResume(this);
	}
	
}
