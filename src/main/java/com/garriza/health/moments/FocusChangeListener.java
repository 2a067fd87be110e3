/*
 * Keeps the activity's sendInProgress flag in step with the focus of the watched view. Gaining
 * focus sets the flag and hides the switch bar; losing focus clears the flag and leaves the bar as
 * it is.
 */
package com.garriza.health.moments;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
    final MomentsBaseActivity activity;

    FocusChangeListener(MomentsBaseActivity momentsBaseActivity) {
        this.activity = momentsBaseActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.sendInProgress = true;
            activity.switchBar.setVisibility(View.GONE);
            return;
        }
        activity.sendInProgress = false;
    }
}
