/*
 * Runs on the main handler after a successful achievement-list reply and passes the reply's data
 * to the owning activity's bindAchievementList.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.GetAchievementListAck;

class AchievementListRunnable implements Runnable {
    AchievementListRunnable(AchievementListCallback parent, GetAchievementListAck ack) {
        this.parent = parent;
        this.ack = ack;
    }
    @Override
    public void run() {
        parent.activity.bindAchievementList(ack.getData());
    }

    final GetAchievementListAck ack;
    final AchievementListCallback parent;

}
