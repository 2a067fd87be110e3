/*
 * When a delete is confirmed, logs an analytics event and asks the owning HabitAdapter to delete
 * the history of the habit at the bound position, found by its habit id.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class ConfirmDeleteListener
  implements View.OnClickListener
{
  final HabitAdapter owner;
  final int position;
  
  ConfirmDeleteListener(HabitAdapter owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }
  
  @Override
  public void onClick(View v)
  {
    MobclickAgent.onEvent(this.owner.context, "event_37");
    this.owner.deleteHabitHistory(this.position, this.owner.getHabit(this.position).getHabitId());
  }
}
