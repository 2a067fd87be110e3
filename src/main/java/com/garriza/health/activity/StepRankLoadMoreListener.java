/*
 * Scroll listener that calls loadRankData(false) on StepRankActivity when the base class signals
 * load-more, but only while the activity's hasMore flag is set.
 */
package com.garriza.health.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.garriza.health.widget.LoadMoreScrollListener;

class StepRankLoadMoreListener extends LoadMoreScrollListener {

    final StepRankActivity activity;

    StepRankLoadMoreListener(StepRankActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.hasMore) {
            activity.loadRankData(false);
        }
    }
}
