/*
 * Handles a completed ripple on a comment row of the message list: it whitens the row, flags the
 * message, reports comment messages as read to the server, logs an analytics event and opens the
 * moment detail screen. The row layout, the message and both ids are captured when MessageAdapter
 * builds the row.
 */
package com.garriza.health.adapter;

import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.model.FeedMessage;
import com.garriza.health.moments.MomentDetailActivity;
import com.umeng.analytics.MobclickAgent;

class CommentItemClickListener implements RippleView.OnRippleCompleteListener {
    final LinearLayout layout;
    final FeedMessage message;
    final int momentId;
    final int replyId;
    final MessageAdapter adapter;

    CommentItemClickListener(MessageAdapter adapter, LinearLayout layout, FeedMessage message, int momentId, int replyId) {
        this.adapter = adapter;
        this.layout = layout;
        this.message = message;
        this.momentId = momentId;
        this.replyId = replyId;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        layout.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
        // setLiked(true) is the flag that getCommentView checks when it rebuilds this row.
        message.setLiked(true);
        adapter.sendSetMessageRead(1);
        MobclickAgent.onEvent(adapter.context, "click_145");
        MomentDetailActivity.start(adapter.context, momentId, replyId);
    }
}
