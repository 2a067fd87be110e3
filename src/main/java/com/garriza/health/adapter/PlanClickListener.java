/*
 * Opens a screen for the tapped plan. A new plan goes to PlanMainActivity when the adapter shows
 * finish counts, and otherwise to PlanIntroduceActivity with a true flag. Any other plan goes to
 * SeniorHomeActivity with a flag that is true only when the plan's subscribe value is 1.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.View;

import com.garriza.health.activity.PlanIntroduceActivity;
import com.garriza.health.activity.PlanMainActivity;
import com.garriza.health.plan.seniorvertebra.SeniorHomeActivity;
import com.garriza.healthSDK.network.model.UserPlanListAck;

class PlanClickListener
  implements View.OnClickListener
{
  final PlanAdapter owner;
  final UserPlanListAck.Data data;
  
  PlanClickListener(PlanAdapter owner, UserPlanListAck.Data data)
  {
    this.owner = owner;
    this.data = data;
  }
  
  @Override
  public void onClick(View v)
  {
    boolean flag = true;
    if (this.data.getIsNewPlan() == 1)
    {
      if (this.owner.showFinishTimes) {
        PlanMainActivity.start(this.owner.context, this.data.getId());
      } else {
        PlanIntroduceActivity.start(this.owner.context, flag, this.data.getId());
      }
    }
    else
    {
      Context context = this.owner.context;
      int planId = this.data.getId();
      // For example, isSubscribe 0 or 2 passes false, and 1 keeps the flag true.
      if (1 != this.data.getIsSubscribe()) {
        flag = false;
      }
      SeniorHomeActivity.start(context, planId, flag);
    }
  }
}
