/*
 * Applies an unread-medals reply to the fragment. The number of unread medals becomes
 * messageCount, which sets the adapter's achievement count, and both row-2 flags turn on when any
 * medal is unread. Each medal with reward type 2 then opens the achievement dialog and triggers
 * fetchSignInfo.
 */
package com.garriza.health.setting;

import com.garriza.healthSDK.network.model.GetUnReadMedalsAck;

class UnreadMedalsRunnable implements Runnable {
    final UnreadMedalsCallback callback;
    final GetUnReadMedalsAck ack;

    UnreadMedalsRunnable(UnreadMedalsCallback callback, GetUnReadMedalsAck ack) {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        callback.fragment.messageCount = ack.getData().size();

        // A non-empty list sets bandConnected; for example, 3 medals give a count of 3 with both
        // the hint and the red badge shown, while 0 medals hide both.
        if (callback.fragment.messageCount > 0)
            callback.fragment.bandConnected = true;
        else
            callback.fragment.bandConnected = false;
        callback.fragment.adapter.setData(callback.fragment.icons, callback.fragment.titleIds,
                callback.fragment.messageCount, callback.fragment.bandConnected,
                callback.fragment.bandConnected);

        // Several type-2 medals each show the dialog and fetch sign info again, in list order.
        for (int i = 0; i < ack.getData().size(); i++) {
            GetUnReadMedalsAck.MedalDetail md = ack.getData().get(i);
            if (md.getRewardType1() == 2) {
                // 显示勋章
                callback.fragment.showAchievementDialog(md.getMedalImageUrl(),
                        md.getRewardType3(),
                        md.getCreateTime());
                callback.fragment.fetchSignInfo();
            }
        }
    }
}
