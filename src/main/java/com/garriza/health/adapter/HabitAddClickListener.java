/*
 * Opens the web page for adding a habit. A tap builds the page address from the configured base
 * URL and the habit id, then starts CordovaBrowserActivity with that address in the "URL" extra.
 */
package com.garriza.health.adapter;

import android.content.Intent;
import android.view.View;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.util.AppConfig;

/**
* Description: GridAdapter当中的按钮点击打开添加习惯页面的监听器
*/
class HabitAddClickListener implements View.OnClickListener {

    final HabitGridAdapter adapter;
    final int habitId;

    HabitAddClickListener(HabitGridAdapter adapter, int habitId) {
        this.adapter = adapter;
        this.habitId = habitId;
    }

    @Override
    public void onClick(View v) {
        // For habitId 12, the address is the base URL followed by
        // /CloudHealth/web/habitadd.html?id=12.
        String url= AppConfig.getBaseUrl()+"/CloudHealth/web/habitadd.html?id="+habitId;
        adapter.context.startActivity(new Intent(adapter.context,CordovaBrowserActivity.class).putExtra("URL",url));
    }
}
