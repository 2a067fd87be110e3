/*
 * Browser screen built on CordovaBrowserActivity, which receives the URL extra. start() packs the
 * scheme, day, sport and title data into extras, and onCreate reads them, titles the toolbar and
 * shows the completed button only for operated entries. A click on the view with id
 * brower_bottom_btn logs an event and submits a sport record for the day.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.insertSportRecordArg;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

public class VideoBrowserActivity extends CordovaBrowserActivity implements
		View.OnClickListener {

	/**
	 * These fields are filled from the extras and feed the sport record request.
	 */
	private int currentDay;
	private int schemeId;
	private int sportId;
	private int sportType;
	private boolean isOperated;
	private int titleResId;

	/**
	 * The argument order differs from the extras: id goes to extra_sport_id and type goes to
	 * extra_type.
	 */
	public static void start(Context context, String url, int schemeId,
			int currentDay, int type, int id, int titleId, boolean isOperated) {
		Intent intent = new Intent(context, VideoBrowserActivity.class);
		intent.putExtra("URL", url);
		intent.putExtra("extra_current_day", currentDay);
		intent.putExtra("extra_scheme_id", schemeId);
		intent.putExtra("extra_sport_id", id);
		intent.putExtra("extra_type", type);
		intent.putExtra("extra_is_operated", isOperated);
		intent.putExtra("extra_title_res_id", titleId);

		context.startActivity(intent);
	}

	/**
	 * Missing numeric extras default to 1, isOperated defaults to false and the title defaults to
	 * the exercise-button string.
	 */
	private void readExtras() {
		currentDay = getIntent().getIntExtra("extra_current_day", 1);
		schemeId = getIntent().getIntExtra("extra_scheme_id", 1);
		sportId = getIntent().getIntExtra("extra_sport_id", 1);
		sportType = getIntent()
				.getIntExtra("extra_type", 1);
		isOperated = getIntent().getBooleanExtra(
				"extra_is_operated", false);
		titleResId = getIntent().getIntExtra(
				"extra_title_res_id",
				R.string.plan_vertebra_exercise_btn);
	}

	private void submitSportRecord() {
		insertSportRecordArg arg = new insertSportRecordArg();
		arg.setDay(currentDay);
		arg.setSchemeId(schemeId);
		arg.setSportId(sportId);
		arg.setType(sportType);
		// Logs a fixed text only; none of the record fields are written to the log.
		Logger.beginInfo().append("insertSportRecord data ").end();
		BaseApp.getService().getApi()
				.insertSportRecord(arg, new InsertSportRecordListener(this));
	}

	/**
	 * Only the brower_bottom_btn id acts here; any other click passed in does nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.brower_bottom_btn:
			MobclickAgent.onEvent(this, "click_169");
			submitSportRecord();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readExtras();
		// toolbar and mCompletedBtn are used only after super.onCreate has run.
		toolbar.setTitle(titleResId);
		// The listener is attached either way, but a button set to GONE cannot be tapped.
		if (isOperated) {
			mCompletedBtn.setVisibility(View.VISIBLE);
		} else {
			mCompletedBtn.setVisibility(View.GONE);
		}
		mCompletedBtn.setOnClickListener(this);
	}

	/**
	 * Pause and resume report this page to the analytics SDK under a fixed name.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("VideoBrowserActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("VideoBrowserActivity");
		MobclickAgent.onResume(this);
	}

}
