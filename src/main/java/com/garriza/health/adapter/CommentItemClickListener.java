package com.garriza.health.adapter;

import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.model.FeedMessage;
import com.garriza.health.moments.MomentDetailActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Tap on a comment row. The row turns white and the liked flag is set locally before the server is
 * told, so the row changes whatever the request returns. The moment detail then opens at the
 * reply.
 */
class CommentItemClickListener implements RippleView.OnRippleCompleteListener {
    final LinearLayout layout;
    final FeedMessage message;
    final int momentId;
    final int replyId;
    final MessageAdapter adapter;

    CommentItemClickListener(MessageAdapter messageadapter, LinearLayout linearlayout, FeedMessage feedmessage, int i, int j) {
        adapter = messageadapter;
        layout = linearlayout;
        message = feedmessage;
        momentId = i;
        replyId = j;
    }

    @Override
    public void onComplete(RippleView ripplefeed) {
        layout.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
        message.setLiked(true);
        adapter.sendSetMessageRead(1);
        MobclickAgent.onEvent(adapter.context, "click_145");
        MomentDetailActivity.start(adapter.context, momentId, replyId);
    }
}
