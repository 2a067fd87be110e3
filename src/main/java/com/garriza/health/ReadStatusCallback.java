package com.garriza.health;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SetMessageReadAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * Receives the mark-as-read reply. The cast in onMsg expects a SetMessageReadAck, and the reply
 * triggers no action.
 */
class ReadStatusCallback implements AckCallback {

    final MessageCenterActivity activity;

    ReadStatusCallback(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    public void handleReadAck(SetMessageReadAck ack) {
    }

    @Override
    public void onMsg(AckMsg msg) {
        handleReadAck((SetMessageReadAck) msg);
    }
}
