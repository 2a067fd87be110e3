/*
 * Pull-to-refresh handler. It shows the refreshing state, then runs a
 * PersonalHomeRefreshCompleteTask 1000 ms later to reload the page.
 */
package com.garriza.health;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新个人主页：显示刷新状态，1秒后重新加载
 */
class PersonalHomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final PersonalHomePageActivity activity;

	PersonalHomeRefreshListener(PersonalHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.swipeRefreshLayout.setRefreshing(true);
		// The spinner stays on until the delayed task clears it.
		AppContext.getAppContext().getMainHandler().postDelayed(new PersonalHomeRefreshCompleteTask(this), 1000L);
	}
}
