/*
 * Click handler for the add view in the empty habit list's header. It builds the habit-list web
 * page address from AppConfig's base URL, logs an analytics event and opens that page in
 * CordovaBrowserActivity under the "URL" extra.
 */
package com.garriza.health.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

class HabitAddClickListener implements View.OnClickListener {
    final HabitListFragment fragment;
    final Activity context;

    HabitAddClickListener(HabitListFragment fragment, Activity context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Same page as HabitMoreClickListener opens; only the logged event name differs.
        String url = AppConfig.getBaseUrl() + "/CloudHealth/web/habitlist.html";
        MobclickAgent.onEvent(context, "event_14");
        fragment.startActivity(new Intent(fragment.getActivity(), CordovaBrowserActivity.class).putExtra("URL", url));
    }
}
