/*
 * Applies one page of like users to LikeListActivity, choosing between the end-of-list footer, the
 * empty layout, and the adapter.
 */
package com.garriza.health.moments;

import android.view.View;
import java.util.List;

class LikeUsersUpdateRunnable implements Runnable {
    final List users;
    final LikeListActivity activity;

    LikeUsersUpdateRunnable(LikeListActivity likeListActivity, List list) {
        this.activity = likeListActivity;
        this.users = list;
    }

    @Override
    public void run() {
        boolean firstPage = true;
        // A null or empty page after page 0 marks the end, so the footer label is changed and the
        // footer hidden. On page 0 the empty-list layout is shown instead.
        if (users == null || users.isEmpty()) {
            if (activity.pageIndex >= 1) {
                activity.loadMoreText.setText("没有更多数据了");
                activity.footerView.setVisibility(View.GONE);
                return;
            }
            activity.emptyListLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.footerView.setVisibility(View.GONE);
        if (users != null && !users.isEmpty()) {
            // Only page 0 reaches setUsers with firstPage true. For example, pageIndex 2 passes
            // false.
            if (activity.pageIndex != 0) {
                firstPage = false;
            }
            activity.adapter.setUsers(users, firstPage);
        }
    }
}
