/*
 * An AckCallback for the step-save reply. It is built around a StepReporter, and when a reply
 * arrives it logs that reporter's current stepCount; the reply's own fields are never read.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveActivityStepsAck;
import com.lorrivex.mtk.log.Logger;

class SaveActivityStepsCallback implements AckCallback {

    final StepReporter tracker;

    SaveActivityStepsCallback(StepReporter tracker) {
        this.tracker = tracker;
    }

    /**
     * 记录已上报的步数
     */
    public void reportToServer(SaveActivityStepsAck ack) {
        Logger.beginInfo().p("reportToServer step = ").p(tracker.stepCount).end();
    }

    /**
     * @see AckCallback#onMsg(AckMsg)
     */
    @Override
    public void onMsg(AckMsg ack) {
        // The cast throws ClassCastException for any other AckMsg type, so register this callback
        // only on requests that reply with SaveActivityStepsAck.
        reportToServer((SaveActivityStepsAck) ack);
    }
}
