/*
 * Edit button handler for the habit list. It logs an analytics event and flips the activity's
 * editing flag, the adapter's edit mode and the button text together.
 */
package com.garriza.health;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 在习惯列表界面切换编辑状态，并更新按钮文字。
 */
class HabitEditToggleListener implements View.OnClickListener {

	final ModuleHabitActivity activity;

	HabitEditToggleListener(ModuleHabitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(activity, "click_103");
		// Both branches keep the flag, the adapter mode and the button text in step.
		// HabitBackClickListener reads the flag to decide whether back leaves edit mode or closes
		// the page.
		if(!activity.editing) {
			activity.habitAdapter.setEditMode(true);
			activity.habitAdapter.notifyDataSetChanged();
			activity.editing = true;
			activity.editText.setText("\u5B8C\u6210");
		} else
		{
			activity.habitAdapter.setEditMode(false);
			activity.habitAdapter.notifyDataSetChanged();
			activity.editing = false;
			activity.editText.setText("\u7F16\u8F91");
		}
	}
}
