/*
 * On the main handler, shows an info dialog for the first unread medal (image url, rewardType3,
 * create time) and then refreshes the achievements; an empty list does neither.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.GetUnReadMedalsAck;

class UnReadMedalsRunnable implements Runnable {
    UnReadMedalsRunnable(UnReadMedalsCallback parent, GetUnReadMedalsAck ack) {
        this.parent = parent;
        this.ack = ack;
    }
    @Override
    public void run() {
        // getData() must be non-null, since size() is called on it directly.
        if (ack.getData().size() > 0) {
            GetUnReadMedalsAck.MedalDetail detail = ack.getData().get(0);
            this.parent.activity.showInfoDialog(detail.getMedalImageUrl(), detail.getRewardType3(), detail.getCreateTime());
            parent.activity.refreshAchievements();
        }
    }

    final GetUnReadMedalsAck ack;
    final UnReadMedalsCallback parent;

}
