/*
 * Opens CordovaBrowserActivity on the habit list web page, whose address is built from the
 * configured base URL and a fixed path.
 */
package com.garriza.health;

import android.content.Intent;
import android.view.View;

import com.garriza.healthSDK.util.AppConfig;

/**
 * 习惯列表页面点击按钮，在浏览器页面中加载习惯列表网页
 */
class HabitListWebClickListener implements View.OnClickListener {

	final ModuleHabitActivity activity;

	HabitListWebClickListener(ModuleHabitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The address goes in the "URL" extra. The fixed path begins with a slash and is appended
		// to the base as is.
		activity.startActivity((new Intent(activity, CordovaBrowserActivity.class)).putExtra("URL", AppConfig.getBaseUrl() + "/CloudHealth/web/habitlist.html"));
	}
}
