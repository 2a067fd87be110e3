/*
 * Handles a completed ripple on a system message row: it whitens the row, sets the pinned flag
 * that getSystemView checks, reports system messages (category 4) as read, and opens
 * MessageDetailActivity with the captured text in the content extra.
 */
package com.garriza.health.adapter;

import android.content.Intent;
import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.activity.MessageDetailActivity;
import com.garriza.health.model.FeedMessage;

class SystemMessageClickListener implements RippleView.OnRippleCompleteListener {
    final LinearLayout layout;
    final FeedMessage message;
    /**
     * This text is taken from the message when the row was built, not read again at click time.
     */
    final String content;
    final MessageAdapter adapter;

    SystemMessageClickListener(MessageAdapter adapter, LinearLayout layout, FeedMessage message, String content) {
        this.adapter = adapter;
        this.layout = layout;
        this.message = message;
        this.content = content;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        layout.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
        message.setPinned(true);
        adapter.sendSetMessageRead(4);
        Intent intent = new Intent();
        intent.setClass(adapter.context, MessageDetailActivity.class);
        intent.putExtra("content", content);
        adapter.context.startActivity(intent);
    }
}
