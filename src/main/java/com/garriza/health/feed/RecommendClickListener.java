/*
 * Click handler for the newest-plan recommendation header in PlanListFragment.
 */
package com.garriza.health.feed;

import android.app.Activity;
import android.view.View;

import com.garriza.health.activity.PlanListActivity;
import com.garriza.healthSDK.login.AppPrefs;

class RecommendClickListener implements View.OnClickListener {
    final PlanListFragment fragment;
    final Activity activity;

    RecommendClickListener(PlanListFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The header is removed at once; the flag stored for latestPlanId keeps showPlans from
        // adding it again for that plan on later reloads.
        fragment.listView.removeHeaderView(fragment.recommendView);
        AppPrefs.getInstance().setFlag(fragment.latestPlanId, true);  // 设置已经点击过的planid值
        PlanListActivity.start(activity);
    }
}
