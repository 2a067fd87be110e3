/*
 * Opens the friends web page in CordovaBrowserActivity when the community top bar's add-friend
 * button is tapped, logging an analytics event first.
 */
package com.garriza.health.feed;

import android.view.View;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

class AddFriendClickListener implements View.OnClickListener {

	final CommunityFragment fragment;

	AddFriendClickListener(CommunityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Reads the activity stored by CommunityFragment.setupTopBar, which sets it only when the
		// host is a BaseToolBarActivity.
		MobclickAgent.onEvent(fragment.activity, "event_40");
		String url = AppConfig.getBaseUrl()
				+ "/CloudHealth/web/friends.html?init=1";
		CordovaBrowserActivity.start(fragment.activity, url);
	}
}
