/*
 * Click handler for the find-more footer under the subscribed plans; it opens PlanListActivity
 * from the activity captured when the footer was built.
 */
package com.garriza.health.feed;

import android.app.Activity;
import android.view.View;

import com.garriza.health.activity.PlanListActivity;

class PlanMoreClickListener implements View.OnClickListener {
    final PlanListFragment fragment;
    final Activity activity;

    PlanMoreClickListener(PlanListFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PlanListActivity.start(activity);
    }
}
