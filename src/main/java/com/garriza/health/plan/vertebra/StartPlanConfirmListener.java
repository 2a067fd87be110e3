package com.garriza.health.plan.vertebra;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

class StartPlanConfirmListener implements View.OnClickListener
{
	final VertebraHomeActivity activity;
	final CommonDialog dialog;

	StartPlanConfirmListener(VertebraHomeActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		// The dialog closes before the event is logged and the plan is quit.
		dialog.dismiss();
		MobclickAgent.onEvent(activity, "click_160");
		activity.quitPlan();
	}
}
