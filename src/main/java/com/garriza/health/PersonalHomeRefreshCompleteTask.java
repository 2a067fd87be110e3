/*
 * Runnable that stops the refresh spinner and reloads the personal home page, starting the mood
 * list again from page 0.
 */
package com.garriza.health;

/**
 * 停止刷新动画，并从第一页重新加载心情列表和主页信息
 */
class PersonalHomeRefreshCompleteTask implements Runnable {

	final PersonalHomeRefreshListener owner;

	PersonalHomeRefreshCompleteTask(PersonalHomeRefreshListener listener) {
		owner = listener;
	}

	@Override
	public void run() {
		owner.activity.swipeRefreshLayout.setRefreshing(false);
		// The reset makes the next scroll load request page 1.
		owner.activity.pageIndex = 0;
		owner.activity.requestMoodList(owner.activity.pageIndex);
		owner.activity.loadHomePageInfo();
	}
}
