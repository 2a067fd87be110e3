/*
 * Handles a tap on a habit row by setting a listener on the row's ripple view. When the ripple
 * completes, that listener opens the home page of the habit whose data is captured here.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.healthSDK.network.model.GetUserHabitListAck;

class HabitClickListener
  implements View.OnClickListener
{
  final HabitAdapter owner;
  final HabitViewHolder holder;
  final GetUserHabitListAck.UserHabitListData data;
  
  HabitClickListener(HabitAdapter owner, HabitViewHolder holder, GetUserHabitListAck.UserHabitListData data)
  {
    this.owner = owner;
    this.holder = holder;
    this.data = data;
  }
  
  @Override
  public void onClick(View v)
  {
    // The habit page is opened once the ripple animation has completed
    this.holder.rippleView.setOnRippleCompleteListener(new HabitRippleCompleteListener(this));
  }
}
