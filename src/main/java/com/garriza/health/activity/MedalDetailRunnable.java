/*
 * Posted by MedalDetailCallback after a successful reply; on the main handler it passes the
 * reply's data to the activity's showMedalDetail.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.GetMedalDetailAck;

class MedalDetailRunnable implements Runnable {
    MedalDetailRunnable(MedalDetailCallback parent, GetMedalDetailAck ack) {
        this.parent = parent;
        this.ack = ack;
    }
    @Override
    public void run() {
        parent.activity.showMedalDetail(ack.getData());
    }

    final GetMedalDetailAck ack;
    final MedalDetailCallback parent;
}
