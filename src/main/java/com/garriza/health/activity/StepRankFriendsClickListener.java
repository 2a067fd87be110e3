/*
 * Opens the friends web page in CordovaBrowserActivity. Its URL is the configured base URL plus a
 * fixed path with init=1, so the page follows whichever server the app is configured for.
 */
package com.garriza.health.activity;

import android.view.View;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.util.AppConfig;

class StepRankFriendsClickListener implements View.OnClickListener {

    final StepRankActivity activity;

    StepRankFriendsClickListener(StepRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = AppConfig.getBaseUrl() + "/CloudHealth/web/friends.html?init=1";
        CordovaBrowserActivity.start(activity, url);
    }
}
