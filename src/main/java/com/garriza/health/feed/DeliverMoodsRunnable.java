/*
 * Posted to the main handler with a successful mood reply, run forwards it through the callback to
 * bindMoods.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.GetMoodListAck;

class DeliverMoodsRunnable implements Runnable {
    final MoodCallback owner;
    final GetMoodListAck ack;

    DeliverMoodsRunnable(MoodCallback owner, GetMoodListAck ack) {
        this.owner = owner;
        this.ack = ack;
    }

    @Override
    public void run() {
    	owner.owner.bindMoods(ack);
    }
}
