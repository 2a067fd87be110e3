/*
 * Lets the user write a diary entry for one day of a scheme, with at most one photo, and publishes
 * it. start packs the scheme id and day into the intent, and initData reads them back with 1 as
 * the fallback and sets up the inherited compose screen. onSend checks the text before handing it,
 * with the selected photos, to PublishDiaryHandler.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garriza.health.R;
import com.garriza.health.moments.MomentsBaseActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.handler.PublishDiaryHandler;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class DiaryActivity extends MomentsBaseActivity {

	private int schemeId;
	private int currentDay;

	public static void start(Context context, int schemeId, int currentDay) {
		Intent intent = new Intent(context, DiaryActivity.class);
		intent.putExtra("extra_scheme_id", schemeId);
		intent.putExtra("extra_current_day", currentDay);
		context.startActivity(intent);
	}

	@Override
	protected void onSend(String title, String content) {
		super.onSend(title, content);
		// Empty text and text with sensitive words each only show a toast and leave the screen
		// open. Only text that passes both checks is sent, and the activity then closes without
		// waiting for the result.
		if (StringUtils.isEmpty(content)) {
			BaseApp.getInstance().showToast(R.string.moments_toast);
		} else if (StringUtils.hasSensitiveWords(content)) {
			BaseApp.getInstance().showToast(R.string.toast_include_sensitive_words);
		} else {
			PublishDiaryHandler sender = new PublishDiaryHandler(schemeId, currentDay, content, getSelectedPhotos());
			sender.send();
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DiaryActivity"); 
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DiaryActivity"); 
        MobclickAgent.onResume(this);
    }

	@Override
	public void initData() {
		setContentRequired(false);
		setMaxPhotoCount(1);
		setTitleResId(R.string.plan_vertebra_diary);
		schemeId = getIntent().getIntExtra("extra_scheme_id", 1);
		currentDay = getIntent().getIntExtra("extra_current_day", 1);
	}
}
