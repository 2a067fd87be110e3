/*
 * Reacts to a completed ripple on a new-fan row: it whitens the row, marks the message read,
 * reports fan messages (category 3) as read, opens the fan's personal page and logs an analytics
 * event.
 */
package com.garriza.health.adapter;

import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.model.FeedMessage;
import com.umeng.analytics.MobclickAgent;

class FansItemClickListener implements RippleView.OnRippleCompleteListener {
    final LinearLayout layout;
    final FeedMessage message;
    /**
     * Despite the name, getFansView passes the message's user id here, and openPersonalHomePage
     * uses it as the profile to open.
     */
    final int position;
    final MessageAdapter adapter;

    FansItemClickListener(MessageAdapter adapter, LinearLayout layout, FeedMessage message, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        layout.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
        message.setRead(true);
        adapter.sendSetMessageRead(3);
        adapter.openPersonalHomePage(position);
        MobclickAgent.onEvent(adapter.context, "click_147");
    }
}
