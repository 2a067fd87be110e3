/*
 * Opens PlanVideoDetailActivity for the tapped row, passing the plan id, the row position and the
 * activity's lists of names, actions, picture URLs and video URLs.
 */
package com.garriza.health.activity;

import android.view.View;
import android.widget.AdapterView;

class PlanVideoListItemClickListener implements AdapterView.OnItemClickListener {

    final PlanVideoListActivity activity;

    PlanVideoListItemClickListener(PlanVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlanVideoDetailActivity.start(activity, activity.planId, position, activity.names, activity.actions,
                activity.picUrls, activity.videoUrls);
    }
}
