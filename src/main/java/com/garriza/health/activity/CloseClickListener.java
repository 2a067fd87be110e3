/*
 * Dismisses MyAchievementActivity's dialog field on click; the field is read at click time and
 * must be non-null then.
 */
package com.garriza.health.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    CloseClickListener(MyAchievementActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }

    final MyAchievementActivity activity;
}
