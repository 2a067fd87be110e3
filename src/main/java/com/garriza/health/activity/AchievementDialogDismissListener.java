/*
 * Click handler that closes the achievement dialog, reading the field from the activity at click
 * time rather than holding its own reference to the dialog.
 */
package com.garriza.health.activity;

import android.view.View;

class AchievementDialogDismissListener implements View.OnClickListener {

    final PlanMainActivity activity;

    AchievementDialogDismissListener(PlanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.achievementDialog.dismiss();
    }
}
