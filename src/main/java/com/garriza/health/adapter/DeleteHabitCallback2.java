/*
 * Receives the server's reply to a habit deletion and only writes that reply to the info log. The
 * reply is never applied to the adapter this callback holds.
 */
package com.garriza.health.adapter;

import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.DeleteHabitAck;
import com.garriza.healthSDK.service.AckCallback;
import com.lorrivex.mtk.log.Logger;

class DeleteHabitCallback2 implements AckCallback {

    final HabitGridAdapter adapter;

    DeleteHabitCallback2(HabitGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMsg(AckMsg msg) {
        // The cast assumes every message routed here is a DeleteHabitAck; any other message type
        // throws ClassCastException.
        logDeleteResult((DeleteHabitAck) msg);
    }

    public void logDeleteResult(DeleteHabitAck ack) {
        Logger.beginInfo().p(ack).end();
    }


}
