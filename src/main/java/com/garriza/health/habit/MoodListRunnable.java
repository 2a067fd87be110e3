/*
 * Carries a successful mood-list reply and, when run, passes its data to the activity held by the
 * MoodListCallback that created it.
 */
package com.garriza.health.habit;

import com.garriza.healthSDK.network.model.GetMoodListAck;

/**
 * 处理获取到的心情列表
 */
class MoodListRunnable implements Runnable {
    final MoodListCallback holder;
    final GetMoodListAck ack;

    MoodListRunnable(MoodListCallback holder, GetMoodListAck ack) {
        this.holder = holder;
        this.ack = ack;
    }

    @Override
    public void run() {
        holder.activity.showMoods(ack.data);
    }
}
