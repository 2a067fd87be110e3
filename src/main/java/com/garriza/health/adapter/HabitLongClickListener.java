/*
 * A long press on a habit row opens the owner's delete confirmation dialog for that row's
 * position.
 */
package com.garriza.health.adapter;

import android.view.View;

class HabitLongClickListener
  implements View.OnLongClickListener
{
  final HabitAdapter owner;
  final int position;
  
  HabitLongClickListener(HabitAdapter owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }
  
  @Override
  public boolean onLongClick(View v)
  {
    this.owner.showDeleteConfirmDialog(this.position);
    // Returning true consumes the long press, so no ordinary click follows it.
    return true;
  }
}
