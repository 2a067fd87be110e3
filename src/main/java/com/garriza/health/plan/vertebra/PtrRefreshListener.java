/*
 * Pull-to-refresh handler for the BBS home list that reloads the list from the first page.
 */
package com.garriza.health.plan.vertebra;

import android.view.View;

import com.garriza.health.widget.ptr.PtrFrameLayout;
import com.garriza.health.widget.ptr.PtrHelper;
import com.garriza.health.widget.ptr.PtrHandler;

class PtrRefreshListener implements PtrHandler {
	final HealthBBSHomeActivity activity;

	PtrRefreshListener(HealthBBSHomeActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.pageIndex = 0;
		activity.loadPage(activity.pageIndex);
		// refreshTask is posted on the frame 1800 ms after the load request, whenever the reply
		// actually comes back.
		frame.postDelayed(activity.refreshTask, 1800);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {
		// Whether a pull may start is left entirely to PtrHelper's check on the content view.
		return PtrHelper.checkContentCanBePulledDown(frame, content, header);
	}
}
