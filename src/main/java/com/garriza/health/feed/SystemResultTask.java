/*
 * Carries a successful system response to the main handler and hands it to showMessages, which
 * does nothing when listView is null.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.GetMessageByTypeAck;

class SystemResultTask implements Runnable {
    final SystemMessageCallback callback;
    final GetMessageByTypeAck ack;

    SystemResultTask(SystemMessageCallback callback, GetMessageByTypeAck ack) {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        this.callback.owner.showMessages(this.ack);
    }
}
