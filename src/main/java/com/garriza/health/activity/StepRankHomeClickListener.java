/*
 * Opens the current user's personal home page from the rank screen. It does so only after rank
 * data with a me entry has loaded; before that, a tap does nothing.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.health.PersonalHomePageActivity;

class StepRankHomeClickListener implements View.OnClickListener {

    final StepRankActivity activity;

    StepRankHomeClickListener(StepRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ((null != activity.rankObj) && (null != activity.rankObj.me)) {
            PersonalHomePageActivity.start(activity, activity.rankObj.me.getUserId());
        }
    }
}
