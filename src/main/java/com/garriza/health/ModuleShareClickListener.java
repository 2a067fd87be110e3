/*
 * Share button handler for a module page. It logs an analytics event, then starts ShareActivity
 * for the current module.
 */
package com.garriza.health;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 模块页面的分享按钮：统计次数后打开分享页面{@link ShareActivity}
 */
class ModuleShareClickListener implements View.OnClickListener {

	final ModuleActivity activity;

	ModuleShareClickListener(ModuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(activity, "click_115");
		Intent intent = new Intent(activity, ShareActivity.class);
		// ShareActivity receives the module's id under the "ID" extra.
		intent.putExtra("ID", activity.getModelId());
		activity.startActivity(intent);
	}
}
