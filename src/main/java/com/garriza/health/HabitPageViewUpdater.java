package com.garriza.health;

/**
 * 显示用户的习惯情况
 */
class HabitPageViewUpdater implements Runnable {

	final HabitPageInfoCallback owner;
	final boolean hasEmptyHabits;
	final String subscriptionText;

	HabitPageViewUpdater(HabitPageInfoCallback owner, boolean emptyHabits, String subscriptionText) {
		this.owner = owner;
		this.hasEmptyHabits = emptyHabits;
		this.subscriptionText = subscriptionText;
	}

	@Override
	public void run() {
		// 8 is View.GONE and 0 is View.VISIBLE. An empty list shows the no-habit layout and hides
		// the grid and the edit button.
		if(hasEmptyHabits) {
			owner.activity.gridView.setVisibility(8);
			owner.activity.noIconLayout.setVisibility(0);
			owner.activity.editText.setVisibility(8);
		} else
		{
			owner.activity.gridView.setVisibility(0);
			owner.activity.noIconLayout.setVisibility(8);
			owner.activity.editText.setVisibility(0);
		}
		// The count text is updated in both branches.
		owner.activity.numText.setText(subscriptionText);
	}
}
