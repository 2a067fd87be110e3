package com.garriza.health;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MessageCenterHandler extends Handler {

    final MessageCenterActivity activity;

    MessageCenterHandler(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 0 hides the comment dot and calls markMessagesRead with 1. Other codes do
            // nothing.
            case 0:
                activity.commentRedPoint.setVisibility(View.INVISIBLE);
                activity.markMessagesRead(1);
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
