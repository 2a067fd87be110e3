/*
 * Sudoku page play button that logs an analytics event, then starts SudokuPlayActivity from the
 * module page.
 */
package com.garriza.health;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 数独页面点击开始游戏：统计次数后打开{@link SudokuPlayActivity}
 */
class ShuDuPlayClickListener implements View.OnClickListener {

	final ModuleShuDuActivity activity;

	ShuDuPlayClickListener(ModuleShuDuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(activity, "click_123");
		SudokuPlayActivity.start(activity);
	}
}
