/*
 * Introduces the plan and lets a user who has not started it begin. start packs the plan id, a day
 * count and a started flag into the intent, and onCreate reads them back. If the plan is already
 * started, the start section is hidden. Otherwise its enter button sends a start request (operate
 * type 1) whose reply goes to IntroPlanCallback. Each button tap logs an analytics event, and page
 * tracking is paired in onResume and onPause.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.PlanStartOrQuitArg;
import com.umeng.analytics.MobclickAgent;

public class VertebraIntroductionActivity extends BaseActivity implements
		View.OnClickListener {

	public static void start(Context context, int schemeId, int currentDays, boolean started) {
		// The day count travels under "extra_current_days", which differs from the key the other
		// plan pages read, so callers must launch this page through this method.
		context.startActivity(new Intent(context, VertebraIntroductionActivity.class)
				.putExtra("extra_scheme_id", schemeId).putExtra("extra_current_days", currentDays)
				.putExtra("extra_b_start", started));
	}
	int schemeId;
	int currentDays;
	private boolean isStarted = false;

	private void startPlan() {
		PlanStartOrQuitArg arg = new PlanStartOrQuitArg();
		arg.setSchemeId(schemeId);
		// Operate type 1 starts the plan; the home page sends 2 to quit it.
		arg.setOperateType(1);
		BaseApp.getService().getPlanApi().request(arg, new IntroPlanCallback(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_iv:
			MobclickAgent.onEvent(this, "click_157");
			finish();
			break;
		case R.id.vertebra_enter:
			MobclickAgent.onEvent(this, "click_156");
			startPlan();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vertebra_introduction_layout);
		// Missing extras fall back to plan id 1, day 1 and not started.
		schemeId = getIntent().getIntExtra("extra_scheme_id", 1);
		currentDays = getIntent()
				.getIntExtra("extra_current_days", 1);
		isStarted = getIntent()
				.getBooleanExtra("extra_b_start", false);
		RelativeLayout topBar = (RelativeLayout)this.findViewById(R.id.topbar);
		ImageView leftIcon = (ImageView) topBar.findViewById(R.id.left_iv);
		TextView titleText = (TextView) topBar.findViewById(R.id.title_tv);
		leftIcon.setOnClickListener(this);
		titleText.setText(getString(R.string.vertebra_introduction_title));
		RelativeLayout layout = (RelativeLayout) this
				.findViewById(R.id.vertebra_start_layout);
		// A started plan needs no enter button, so the whole start layout is hidden rather than
		// just the button.
		if (isStarted) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
		}
		((TextView) this.findViewById(R.id.vertebra_enter)).setOnClickListener(this);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("VertebraIntroductionActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("VertebraIntroductionActivity"); 
		MobclickAgent.onResume(this);
	}
}
