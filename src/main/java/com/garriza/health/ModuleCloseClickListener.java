/*
 * Close button handler for a module page. It logs an analytics event, then finishes the
 * ModuleActivity.
 */
package com.garriza.health;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 模块页面返回按钮的点击事件：统计点击后关闭页面
 */
class ModuleCloseClickListener implements View.OnClickListener {

	/**
	 * Serves as both the analytics context and the screen that is closed.
	 */
	final ModuleActivity activity;

	ModuleCloseClickListener(ModuleActivity activity) {
		this.activity = activity;
	}

/**
 * 处理点击事件
 * @param view 点击的控件
 */
	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(activity, "click_113");
		activity.finish();
	}
}
