/*
 * Turns a tap on a comment row into MomentDetailActivity.selectComment, but only after the moment
 * data has loaded.
 */
package com.garriza.health.moments;

import android.view.View;
import android.widget.AdapterView;

/**
 * 评论列表的点击事件
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final MomentDetailActivity activity;

    CommentItemClickListener(MomentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> ad, final View v,
                            final int position, final long id) {
        // 动态未加载时忽略点击
        if (activity.moodInfo != null) {
            // The raw list position is passed on, header rows included; unlike the long-click
            // listener, no header offset is subtracted here.
            activity.selectComment(position);
        }
    }
}
