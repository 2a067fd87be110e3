package com.garriza.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the plan home when a plan is joined, quit or reported ("com.garriza.health.updateSeniorPlan").
 */
class PlanUpdateReceiver extends BroadcastReceiver {

    final PlanMainActivity activity;

    PlanUpdateReceiver(PlanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.requestPlanDetail();
    }
}
