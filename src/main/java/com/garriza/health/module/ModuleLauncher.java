/*
 * Opens the screen for a numbered health module: each id from 1 to 8 logs its own analytics click
 * event, then picks a target activity. Ids 1 to 6 open a web page under AppConfig.getBaseUrl() in
 * CordovaBrowserActivity, while 7 and 8 open native activities.
 */
package com.garriza.health.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.ModuleHabitHomePageActivity;
import com.garriza.health.ModuleShuDuActivity;
import com.garriza.health.R;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class ModuleLauncher {

	/**
	 * Shared image-loader settings: a placeholder while loading and on failure, memory and disk
	 * caching, EXIF rotation, RGB_565 bitmaps at two bytes per pixel, and scaling down to the
	 * exact target size.
	 */
	public static final DisplayImageOptions DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.heabit)
			.showImageOnFail(R.drawable.heabit)
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.EXACTLY).build();

	public static void launch(Context ctx, int modelId) {

		Intent i = new Intent();
		// MODEL_ID is added before the id is checked, but for unknown ids the intent is dropped.
		i.putExtra("MODEL_ID", modelId);
		switch (modelId) {
		case 1:
			MobclickAgent.onEvent(ctx, "click_95");
			i.setClass(ctx, CordovaBrowserActivity.class);
			i.putExtra("URL", AppConfig.getBaseUrl()
					+ "/CloudHealth/web/mod_selftest.html");
			// desc carries a string resource id as an int, not the text itself.
			i.putExtra("desc", R.string.model_test_tools);
			break;
		case 2:
			MobclickAgent.onEvent(ctx, "click_96");
			i.setClass(ctx, CordovaBrowserActivity.class);
			i.putExtra("URL", AppConfig.getBaseUrl()
					+ "/CloudHealth/web/mod_selfcheck.html");
			i.putExtra("desc", R.string.model_self_inspection);
			break;
		case 3:
			MobclickAgent.onEvent(ctx, "click_97");
			i.setClass(ctx, CordovaBrowserActivity.class);
			i.putExtra("URL", AppConfig.getBaseUrl()
					+ "/CloudHealth/web/mod_news.html");
			i.putExtra("desc", R.string.model_health_news);
			break;
		case 4:
			MobclickAgent.onEvent(ctx, "click_98");
			i.setClass(ctx, CordovaBrowserActivity.class);
			i.putExtra("URL", AppConfig.getBaseUrl()
					+ "/CloudHealth/web/mod_regimen.html");
			i.putExtra("desc", R.string.model_drughelp);
			break;
		case 5:
			MobclickAgent.onEvent(ctx, "click_99");
			i.setClass(ctx, CordovaBrowserActivity.class);
			i.putExtra("URL", AppConfig.getBaseUrl()
					+ "/CloudHealth/web/mod_calorie.html");
			// Unlike ids 1 to 4 and 6, the calorie page gets no desc extra.
			break;
		case 6:
			MobclickAgent.onEvent(ctx, "click_100");
			i.setClass(ctx, CordovaBrowserActivity.class);
			i.putExtra("URL", AppConfig.getBaseUrl()
					+ "/CloudHealth/web/mod_ills.html");
			i.putExtra("desc", R.string.model_disease_knowledge);
			break;
		case 7:
			MobclickAgent.onEvent(ctx, "click_94");
			i.setClass(ctx, ModuleHabitHomePageActivity.class);
			break;
		case 8:
			MobclickAgent.onEvent(ctx, "click_128");
			i.setClass(ctx, ModuleShuDuActivity.class);
			break;
		default:
			// Ids outside 1 to 8 start nothing and log no event.
			return;
		}
		ctx.startActivity(i);
	}
}
