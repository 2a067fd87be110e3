/*
 * Closes the owning HabitAdapter's delete dialog without deleting anything.
 */
package com.garriza.health.adapter;

import android.view.View;

class CancelDeleteListener
  implements View.OnClickListener
{
  final HabitAdapter owner;
  
  CancelDeleteListener(HabitAdapter owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View v)
  {
    this.owner.deleteDialog.dismiss();
  }
}
