package com.garriza.health;

import android.view.View;

import com.garriza.healthSDK.network.model.GetMessageCountAck;

class UnreadBadgeUpdateTask implements Runnable {

    final UnreadCountCallback listener;
    final GetMessageCountAck  ack;

    UnreadBadgeUpdateTask(UnreadCountCallback unreadCountCallback,
            GetMessageCountAck getMessageCountAck) {
        listener = unreadCountCallback;
        ack = getMessageCountAck;
    }

    @Override
    public void run() {
        // Each count drives one dot. A count above zero shows it, and zero or below hides it with
        // INVISIBLE, which keeps its layout space.
        if (ack.data.getUnReadComentCount() > 0) {
            listener.activity.commentRedPoint.setVisibility(View.VISIBLE);
            listener.activity.showCommentDot = true;
        } else {
            listener.activity.commentRedPoint.setVisibility(View.INVISIBLE);
            listener.activity.showCommentDot = false;
        }

        if (ack.data.getUnReadPraiseCount() > 0) {
            listener.activity.praiseRedPoint.setVisibility(View.VISIBLE);
            listener.activity.showPraiseDot = true;
        } else {
            listener.activity.praiseRedPoint.setVisibility(View.INVISIBLE);
            listener.activity.showPraiseDot = false;
        }

        if (ack.data.getUnReadFollowCount() > 0) {
            listener.activity.fansRedPoint.setVisibility(View.VISIBLE);
            listener.activity.showFansDot = true;
        } else {
            listener.activity.fansRedPoint.setVisibility(View.INVISIBLE);
            listener.activity.showFansDot = false;
        }

        if (ack.data.getUnReadSystemCount() > 0) {
            listener.activity.systemRedPoint.setVisibility(View.VISIBLE);
            listener.activity.showSystemDot = true;
        } else {
            listener.activity.systemRedPoint.setVisibility(View.INVISIBLE);
            listener.activity.showSystemDot = false;
        }
    }
}
