/*
 * Carries a successful praise response to the main handler and hands it to showMessages, which
 * does nothing when listView is null.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.GetMessageByTypeAck;

class PraiseResultTask implements Runnable {
    final PraiseMessageCallback owner;
    final GetMessageByTypeAck ack;

    PraiseResultTask(PraiseMessageCallback callback, GetMessageByTypeAck ack) {
        this.owner = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        this.owner.owner.showMessages(this.ack);
    }
}
