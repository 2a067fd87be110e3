/*
 * Click listener that opens the stored URL in CordovaBrowserActivity and then finishes
 * PopupActivity, so the popup is gone when the browser is closed.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.health.CordovaBrowserActivity;

class PopupOpenUrlListener implements View.OnClickListener {

    final PopupActivity activity;
    final String url;

    PopupOpenUrlListener(PopupActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        CordovaBrowserActivity.start(activity, url);
        activity.finish();
    }
}
