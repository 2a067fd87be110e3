/*
 * Click handler for the find-more footer under a non-empty habit list. It logs its own analytics
 * event and opens the same habit-list web page as the add view in CordovaBrowserActivity, passing
 * the address as the "URL" extra.
 */
package com.garriza.health.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

class HabitMoreClickListener implements View.OnClickListener {
    final HabitListFragment fragment;
    final Activity context;

    HabitMoreClickListener(HabitListFragment fragment, Activity context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The address is rebuilt on each click from AppConfig's current base URL.
        String url = AppConfig.getBaseUrl() + "/CloudHealth/web/habitlist.html";
        MobclickAgent.onEvent(context, "event_15");
        fragment.startActivity(new Intent(fragment.getActivity(), CordovaBrowserActivity.class).putExtra("URL", url));
    }
}
