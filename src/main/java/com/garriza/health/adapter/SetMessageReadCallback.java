/*
 * Receives the server's reply to a mark-as-read request sent by MessageAdapter.sendSetMessageRead.
 */
package com.garriza.health.adapter;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SetMessageReadAck;
import com.garriza.healthSDK.service.AckCallback;

class SetMessageReadCallback implements AckCallback {
    final MessageAdapter adapter;

    SetMessageReadCallback(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMsg(AckMsg msg) {
        // The cast assumes the reply is a SetMessageReadAck; any other AckMsg subtype would throw
        // ClassCastException.
        handleReadAck((SetMessageReadAck) msg);
    }

    public void handleReadAck(SetMessageReadAck ack) {

    }
}
