/*
 * Carries a successful message reply to the main thread; run passes it through the callback to its
 * fragment's bindMessages method.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.GetMessageByTypeAck;

class DeliverMessagesRunnable implements Runnable {
    final MessageCallback owner;
    final GetMessageByTypeAck ack;

    DeliverMessagesRunnable(MessageCallback owner, GetMessageByTypeAck ack) {
        this.owner = owner;
        this.ack = ack;
    }

    @Override
    public void run() {
    	owner.owner.bindMessages(ack);
    }
}
