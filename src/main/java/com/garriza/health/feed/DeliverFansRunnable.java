/*
 * Carries a successful fans reply to the main thread, where run hands it through the callback to
 * the fragment's bindFans.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.GetMessageByTypeAck;

class DeliverFansRunnable implements Runnable {
    final FansCallback owner;
    final GetMessageByTypeAck ack;

    DeliverFansRunnable(FansCallback owner, GetMessageByTypeAck ack) {
        this.owner = owner;
        this.ack = ack;
    }

    @Override
    public void run() {
    	owner.owner.bindFans(ack);
    }
}
