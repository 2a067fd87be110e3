/*
 * When run, passes the ack's data field to PersonalHomePageActivity.showMoodList;
 * MoodListCallback2 posts it only after a recode of 1.
 */
package com.garriza.health;

import com.garriza.healthSDK.network.model.GetMoodListAck;

class MoodListPoster implements Runnable {
    final MoodListCallback2 callback;
    final GetMoodListAck ack;

    MoodListPoster(MoodListCallback2 callback, GetMoodListAck ack) {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        callback.activity.showMoodList(ack.data);
    }
}
