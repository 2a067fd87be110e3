package com.garriza.health.habit;

import android.view.View;

import com.garriza.health.widget.ptr.PtrFrameLayout;
import com.garriza.health.widget.ptr.PtrHelper;
import com.garriza.health.widget.ptr.PtrRefreshListener;

/**
 * 自定义下拉布局的刷新监听
 */
class HabitPullRefreshHandler implements PtrRefreshListener {
    final HabitHomePageActivity activity;

    HabitPullRefreshHandler(HabitHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull always restarts from page 0. The indicator is closed 800 ms later, whether or not
        // loading has finished.
        activity.pageIndex = 0;
        HabitHomePageActivity.loadPage(activity, activity.pageIndex);
        frame.postDelayed(activity.listRefreshRunnable, 800);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrHelper.canContentPullDown(frame, content, header);
    }
}
