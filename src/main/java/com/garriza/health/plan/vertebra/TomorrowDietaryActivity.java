/*
 * Shows tomorrow's diet plan by reusing DietaryBaseActivity with its own title and mode 3. It is
 * launched with the plan id and current day under the same extra keys the other plan pages use.
 * Analytics page tracking is paired in onResume and onPause.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garriza.health.R;
import com.umeng.analytics.MobclickAgent;

public class TomorrowDietaryActivity extends DietaryBaseActivity
{
	public static void start(Context context, int schemeId, int currDay)
	{
		Intent intent = new Intent(context, TomorrowDietaryActivity.class);
		intent.putExtra("extra_scheme_id", schemeId);
		intent.putExtra("extra_current_day", currDay);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Title and mode are set before super.onCreate, so they are already stored when the base
		// class's creation code runs.
		setTitleRes(R.string.dietary_tomorrow);
		setMode(3);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("TomorrowDietaryActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("TomorrowDietaryActivity"); 
		MobclickAgent.onResume(this);
	}
}
