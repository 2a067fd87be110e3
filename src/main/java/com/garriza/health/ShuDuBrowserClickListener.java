/*
 * Sudoku page button that logs an analytics event, then calls
 * CordovaBrowserActivity.showRankingList with the fixed argument 8.
 */
package com.garriza.health;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 数独页面的按钮：统计点击次数后打开浏览器页面
 */
class ShuDuBrowserClickListener implements View.OnClickListener {

	final ModuleShuDuActivity activity;

	ShuDuBrowserClickListener(ModuleShuDuActivity activity) {
		this.activity = activity;
	}

/**
 * @param view 点击的View
 */
	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(activity, "click_122");
		CordovaBrowserActivity.showRankingList(activity, 8);
	}
}
