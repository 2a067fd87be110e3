/*
 * Click listener that closes CurrentPhoneActivity when its view is tapped and does nothing else.
 */
package com.garriza.health.activity;

import android.view.View;

class CurrentPhoneCloseListener implements View.OnClickListener {

    final CurrentPhoneActivity activity;

    CurrentPhoneCloseListener(CurrentPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
