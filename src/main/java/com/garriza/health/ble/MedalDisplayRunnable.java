/*
 * Runs on the main thread after UnreadMedalsCallback posts it, showing an achievement dialog for
 * each unread medal whose first reward type is 1.
 */
package com.garriza.health.ble;

import com.garriza.healthSDK.network.model.GetUnReadMedalsAck;

class MedalDisplayRunnable implements Runnable {
    final UnreadMedalsCallback owner;
    final GetUnReadMedalsAck ack;

    MedalDisplayRunnable(UnreadMedalsCallback owner, GetUnReadMedalsAck ack) {
        this.owner = owner;
        this.ack = ack;
    }

    @Override
    public void run() {
        for (int i = 0; i < ack.getData().size(); i++) {
            GetUnReadMedalsAck.MedalDetail medal = ack.getData().get(i);
            if (medal.getRewardType1() == 1) {
                owner.activity.showAchievementDialog(medal.getMedalImageUrl(), medal.getRewardType3(),
                        medal.getCreateTime());
                // Called once per matching medal, so two such medals show two dialogs and call
                // this twice.
                owner.activity.observeBandState();
            }
        }
    }

}
