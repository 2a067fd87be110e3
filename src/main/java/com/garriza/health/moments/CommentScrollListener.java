/*
 * Any change in the comment list's scroll state puts the comment input back into its default
 * state.
 */
package com.garriza.health.moments;

import android.widget.AbsListView;

import com.garriza.health.R;

/**
 * 评论列表的滚动事件
 */
class CommentScrollListener implements AbsListView.OnScrollListener {
    final MomentDetailActivity activity;

    CommentScrollListener(MomentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // A null target with the default hint drops any reply-to-comment hint set earlier.
        activity.setCommentHint(R.string.moment_detail_comment_hint, null);

        // Both hide and close are called, so the bar is both dismissed and collapsed.
        activity.keyBoardBar.hide();
        activity.keyBoardBar.close();
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                         final int totalItemCount) {

    }
}
