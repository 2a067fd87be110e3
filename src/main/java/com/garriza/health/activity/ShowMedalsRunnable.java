/*
 * Walks the unread medals on the main handler and, for each medal whose first reward type is 1,
 * shows an achievement dialog and reloads senior info.
 */
package com.garriza.health.activity;

import com.garriza.healthSDK.network.model.GetUnReadMedalsAck;

class ShowMedalsRunnable implements Runnable {

    final GetUnReadMedalsListener owner;
    final GetUnReadMedalsAck ack;

    ShowMedalsRunnable(GetUnReadMedalsListener callback, GetUnReadMedalsAck ack) {
        this.owner = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        for (int i = 0; i < ack.getData().size(); i++) {
            GetUnReadMedalsAck.MedalDetail medalDetail = ack.getData().get(i);
            if (medalDetail.getRewardType1() == 1) {
                owner.activity.showAchievementDialog(
                        medalDetail.getMedalImageUrl(),
                        medalDetail.getRewardType3(),
                        medalDetail.getCreateTime()
                );
                // Runs once per qualifying medal, so two such medals trigger two dialogs and two
                // reloads.
                owner.activity.loadSeniorInfo();
            }
        }
    }
}
