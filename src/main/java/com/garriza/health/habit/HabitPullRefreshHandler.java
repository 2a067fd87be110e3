/*
 * Pull-to-refresh handler for the habit home page: a refresh resets paging to the first page,
 * loads it and schedules the activity's refreshRunnable 800 ms later, while PtrHelper decides
 * whether a pull may start.
 */
package com.garriza.health.habit;

import android.view.View;

import com.garriza.health.widget.ptr.PtrFrameLayout;
import com.garriza.health.widget.ptr.PtrHelper;
import com.garriza.health.widget.ptr.PtrHandler;

/**
 * 自定义下拉布局的刷新监听
 */
class HabitPullRefreshHandler implements PtrHandler {
    final HabitHomePageActivity activity;

    HabitPullRefreshHandler(HabitHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // With the offset set to 0, the reload replaces paging from the start instead of
        // continuing from the last page.
        activity.pageOffset = 0;
        activity.loadPage(activity.pageOffset);
        frame.postDelayed(activity.refreshRunnable, 800);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrHelper.checkContentCanBePulledDown(frame, content, header);
    }
}
