/*
 * Runnable that switches the habit page between the grid and the no-habit layout, then sets the
 * subscription count text.
 */
package com.garriza.health;

import android.view.View;

/**
 * 显示用户的习惯情况
 */
class HabitPageViewUpdater implements Runnable {

	final HabitPageInfoCallback owner;
	/**
	 * True only when HabitPageInfoCallback received a non-null, empty list. A null list counts as
	 * not empty and shows the grid.
	 */
	final boolean hasEmptyHabits;
	final String subscriptionText;

	HabitPageViewUpdater(HabitPageInfoCallback owner, boolean emptyHabits, String subscriptionText) {
		this.owner = owner;
		this.hasEmptyHabits = emptyHabits;
		this.subscriptionText = subscriptionText;
	}

	@Override
	public void run() {
		// An empty list shows the no-habit layout and hides
		// the grid and the edit button.
		if(hasEmptyHabits) {
			owner.activity.gridView.setVisibility(View.GONE);
			owner.activity.noIconLayout.setVisibility(View.VISIBLE);
			owner.activity.editText.setVisibility(View.GONE);
		} else
		{
			owner.activity.gridView.setVisibility(View.VISIBLE);
			owner.activity.noIconLayout.setVisibility(View.GONE);
			owner.activity.editText.setVisibility(View.VISIBLE);
		}
		// The count text is set in both branches, so an empty page still shows its subscription
		// number.
		owner.activity.numText.setText(subscriptionText);
	}
}
