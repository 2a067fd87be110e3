/*
 * Handles the community top bar's create-mood button: logs an analytics event, then opens
 * MomentsActivity from the fragment's host activity.
 */
package com.garriza.health.feed;

import android.view.View;

import com.garriza.health.moments.MomentsActivity;
import com.umeng.analytics.MobclickAgent;

class AddMomentClickListener implements View.OnClickListener {

	final CommunityFragment fragment;

	AddMomentClickListener(CommunityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(fragment.activity, "event_44");
		MomentsActivity.start(fragment.getActivity(), 2, 10000);
	}
}
