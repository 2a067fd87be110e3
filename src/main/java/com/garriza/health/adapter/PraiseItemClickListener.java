/*
 * Handles a completed ripple on a praise row: it whitens the row, sets the message's selected flag
 * that getPraiseView checks on rebuild, reports praise messages (category 2) as read, logs an
 * analytics event and opens the moment detail at the given moment and reply.
 */
package com.garriza.health.adapter;

import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.model.FeedMessage;
import com.garriza.health.moments.MomentDetailActivity;
import com.umeng.analytics.MobclickAgent;

class PraiseItemClickListener implements RippleView.OnRippleCompleteListener {

    final LinearLayout layout;
    final FeedMessage message;
    final int momentId;
    final int replyId;
    final MessageAdapter adapter;

    PraiseItemClickListener(MessageAdapter adapter, LinearLayout layout, FeedMessage message, int momentId, int replyId) {
        this.adapter = adapter;
        this.layout = layout;
        this.message = message;
        this.momentId = momentId;
        this.replyId = replyId;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        layout.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
        message.setSelected(true);
        adapter.sendSetMessageRead(2);
        MobclickAgent.onEvent(adapter.context, "click_146");
        MomentDetailActivity.start(adapter.context, momentId, replyId);
    }


}
