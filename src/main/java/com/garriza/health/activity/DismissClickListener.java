/*
 * Dismisses the activity's current dialog when clicked; the dialog field is read at click time,
 * not at construction.
 */
package com.garriza.health.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    DismissClickListener(MyAchievementActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }

    final MyAchievementActivity activity;
}
