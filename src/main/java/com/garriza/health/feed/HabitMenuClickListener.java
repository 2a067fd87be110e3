/*
 * Handles the habit entry in HomeFragment's add menu: opens the habit list web page in
 * CordovaBrowserActivity under the URL extra, logs an analytics event and dismisses the popup.
 */
package com.garriza.health.feed;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

class HabitMenuClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	final PopupWindow window;

	HabitMenuClickListener(HomeFragment fragment, PopupWindow window) {
		this.fragment = fragment;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		String url = AppConfig.getBaseUrl() + "/CloudHealth/web/habitlist.html";
		fragment.startActivity(new Intent(fragment.getActivity(), CordovaBrowserActivity.class).putExtra("URL", url));
		MobclickAgent.onEvent(fragment.getActivity(), "event_2");
		// Closes the popup created by showAddMenu; each tap on the menu button builds a new one.
		window.dismiss();
	}
}
