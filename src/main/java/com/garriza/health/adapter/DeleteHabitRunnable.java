package com.garriza.health.adapter;

/**
 * Removes the deleted habit from the owner's list at the stored position, refreshes the list and
 * closes the delete dialog.
 */
class DeleteHabitRunnable
  implements Runnable
{
  final DeleteHabitCallback callback;
  
  DeleteHabitRunnable(DeleteHabitCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void run()
  {
    // remove(int) shifts later items down, so the position must still point at the same habit when
    // this runs.
    this.callback.owner.habits.remove(this.callback.position);
    this.callback.owner.notifyDataSetChanged();
    this.callback.owner.deleteDialog.dismiss();
  }
}
