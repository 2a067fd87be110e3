package com.garriza.health.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A plan was joined, left or changed elsewhere: the home plan list loads again.
 */
class PlanUpdateReceiver extends BroadcastReceiver {
    final PlanListFragment fragment;

    PlanUpdateReceiver(PlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadPlans();
    }
}
