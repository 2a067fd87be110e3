package com.garriza.health.adapter;

import android.view.View;

class HabitLongClickListener
  implements View.OnLongClickListener
{
  final HabitAdapter owner;
  final int position;
  
  HabitLongClickListener(HabitAdapter paramHabitAdapter, int paramInt)
  {
    this.owner = paramHabitAdapter;
    this.position = paramInt;
  }
  
  @Override
  public boolean onLongClick(View paramView)
  {
    this.owner.showDeleteConfirmDialog(this.position);
    // Returning true consumes the long press, so no ordinary click fires after the delete dialog
    // opens.
    return true;
  }
}
