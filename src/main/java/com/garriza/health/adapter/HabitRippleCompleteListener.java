/*
 * Runs when the ripple started by a habit tap finishes, and opens HabitHomePageActivity with the
 * adapter's context for the habit that the parent click listener captured.
 */
package com.garriza.health.adapter;

import com.andexert.library.RippleView;
import com.garriza.health.habit.HabitHomePageActivity;

class HabitRippleCompleteListener
  implements RippleView.OnRippleCompleteListener
{
  final HabitClickListener parent;
  
  HabitRippleCompleteListener(HabitClickListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void onComplete(RippleView rippleView)
  {
    HabitHomePageActivity.start(this.parent.owner.context, this.parent.data.getHabitId());
  }
}
