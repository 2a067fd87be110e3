package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.GetMessageByTypeAck;

/**
 * Posted to the main handler so that showMessages changes views only on the main thread.
 */
class SystemResultTask implements Runnable {
    final SystemMessageCallback callback;
    final GetMessageByTypeAck ack;

    SystemResultTask(SystemMessageCallback paramSystemMessageCallback, GetMessageByTypeAck paramGetMessageByTypeAck) {
        this.callback = paramSystemMessageCallback;
        this.ack = paramGetMessageByTypeAck;
    }

    @Override
    public void run() {
        this.callback.owner.showMessages(this.ack);
    }
}
