/*
 * Click listener that finishes PlanVideoLandscapeActivity when its close view is tapped.
 */
package com.garriza.health.activity;

import android.view.View;

class PlanVideoLandscapeCloseListener implements View.OnClickListener {

    final PlanVideoLandscapeActivity activity;

    PlanVideoLandscapeCloseListener(PlanVideoLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
