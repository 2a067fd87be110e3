/*
 * Click handler for the grid's add cell. It records an analytics event, then opens the in-app
 * browser activity on the habit list page, whose address is the configured base url plus a fixed
 * path, passed under the URL extra.
 */
package com.garriza.health.adapter;

import android.content.Intent;
import android.view.View;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

class OpenHabitListClickListener implements View.OnClickListener {
    final HabitGridAdapter adapter;

    OpenHabitListClickListener(HabitGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.context, "click_104");
        Intent intent = new Intent(adapter.context, CordovaBrowserActivity.class);
        intent.putExtra("URL", AppConfig.getBaseUrl() + "/CloudHealth/web/habitlist.html");
        adapter.context.startActivity(intent);
    }
}
