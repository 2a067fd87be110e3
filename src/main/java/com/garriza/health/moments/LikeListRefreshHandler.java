/*
 * Pull-to-refresh handler for LikeListActivity. Starting a refresh resets paging to page 0,
 * requests that page, and schedules the activity's pendingTask on the frame layout 1800 ms later.
 */
package com.garriza.health.moments;

import android.view.View;

import com.garriza.health.widget.ptr.PtrFrameLayout;
import com.garriza.health.widget.ptr.PtrHelper;
import com.garriza.health.widget.ptr.PtrHandler;

class LikeListRefreshHandler implements PtrHandler {
    final LikeListActivity activity;

    LikeListRefreshHandler(LikeListActivity likeListActivity) {
        this.activity = likeListActivity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frameLayout) {
        activity.pageIndex = 0;
        activity.loadLikeUsers(activity.pageIndex);
        frameLayout.postDelayed(activity.pendingTask, 1800L);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frameLayout, View content, View header) {
        return PtrHelper.checkContentCanBePulledDown(frameLayout, content, header);
    }
}
