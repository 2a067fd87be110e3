/*
 * Shows a fixed help page listing two reasons a step count can be wrong. It has no inputs: start
 * opens it, onCreate fills the title and two reason texts from string resources, and the back icon
 * closes the page through CloseClickListener. Analytics page tracking is paired in onResume and
 * onPause.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class StepCountErrorActivity extends BaseActivity
{
	ImageView leftIcon;
	TextView titleText;
	TextView reasonOneText;
	TextView reasonTwoText;
	
	public static void start(Context context)
	{
		Intent intent = new Intent(context, StepCountErrorActivity.class);
		context.startActivity(intent);
	}
	
	private void initViews()
	{
		initTopBar();
		titleText = (TextView)findViewById(R.id.tv_title);
		reasonOneText = (TextView)findViewById(R.id.tv_reason_one);
		reasonTwoText = (TextView)findViewById(R.id.tv_reason_two);
		titleText.setText(R.string.step_error_title);
		reasonOneText.setText(R.string.step_error_reason_one);
		reasonTwoText.setText(R.string.step_error_reason_two);
	}
	
	private void initTopBar()
	{
		leftIcon = (ImageView)findViewById(R.id.left_iv);
		leftIcon.setOnClickListener(new CloseClickListener(this));
		// This local shadows the titleText field, so the top-bar title (title_tv) gets the page
		// name while the field keeps tv_title.
		TextView titleText = (TextView)findViewById(R.id.title_tv);
		titleText.setText(R.string.step_error);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stepcount_error);
		initViews();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("StepCountErrorActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("StepCountErrorActivity"); 
		MobclickAgent.onResume(this);
	}

}
