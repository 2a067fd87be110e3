/*
 * Posted to the main handler after a successful habit delete. It removes the entry at the owning
 * HabitListAdapter's selectedPosition, refreshes the list and dismisses its confirm dialog.
 * selectedPosition is read when this runs, not when it is posted.
 */
package com.garriza.health.adapter;

class RemoveItemRunnable implements Runnable {
	final HabitDeleteCallback owner;

	RemoveItemRunnable(HabitDeleteCallback ddc) {
		owner = ddc;
	}

	@Override
	public void run() {
		owner.owner.habits.remove(owner.owner.selectedPosition);
		owner.owner.notifyDataSetChanged();
		owner.owner.confirmDialog.dismiss();
	}
}
