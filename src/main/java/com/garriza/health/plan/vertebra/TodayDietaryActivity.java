package com.garriza.health.plan.vertebra;

import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

/**
 * Today's meals: the dietary screen in its default mode (1), with the next-day button unless
 * today is the plan's last day.
 */
public class TodayDietaryActivity extends DietaryBaseActivity
{
	public static void start(Context context, int schemeId, int currDay, int mealType, boolean isLastDay)
	{
		Intent intent = new Intent(context, TodayDietaryActivity.class);
		intent.putExtra("extra_scheme_id", schemeId);
		intent.putExtra("extra_current_day", currDay);
		intent.putExtra("extra_meal_type", mealType);
		intent.putExtra("extra_is_last_day", isLastDay);
		context.startActivity(intent);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("TodayDietaryActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("TodayDietaryActivity");
		MobclickAgent.onResume(this);
	}
}
