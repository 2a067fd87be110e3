/*
 * Opens PersonalHomePageActivity for the rank's me entry. It ignores the tap when the rank data or
 * its me entry is still missing.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.health.PersonalHomePageActivity;

class StepRankProfileClickListener implements View.OnClickListener {

    final StepRankActivity activity;

    StepRankProfileClickListener(StepRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ((null != activity.rankObj) && (null != activity.rankObj.me)) {
            PersonalHomePageActivity.start(activity, activity.rankObj.me.getUserId());
        }
    }
}
