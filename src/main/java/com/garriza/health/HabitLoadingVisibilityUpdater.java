/*
 * Runnable that shows or hides the empty header layout on the habit home page.
 */
package com.garriza.health;

import android.view.View;

/**
 * 根据传入的状态切换习惯页面空布局的显示
 */
class HabitLoadingVisibilityUpdater implements Runnable {

	final ModuleHabitHomePageActivity activity;
	final boolean visible;

	HabitLoadingVisibilityUpdater(ModuleHabitHomePageActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public void run() {
		// The flag is inverted: true hides the empty header with GONE, and false makes it VISIBLE.
		if(visible) {
			activity.emptyHeaderLayout.setVisibility(View.GONE);
		} else
		{
			activity.emptyHeaderLayout.setVisibility(View.VISIBLE);
			return;
		}
	}
}
