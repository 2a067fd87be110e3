/*
 * Runnable that MoodListCallback2 posts for a mood reply with recode 1; when run it hands the
 * reply to HomeMoodFragment.showMoods, which ignores it if the list is not built yet.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.GetMoodListAck;

class MoodListPoster implements Runnable {
    final MoodListCallback2 callback;
    final GetMoodListAck ack;

    MoodListPoster(MoodListCallback2 callback, GetMoodListAck result) {
        this.callback = callback;
        this.ack = result;
    }

    @Override
    public void run() {
        callback.fragment.showMoods(ack);
    }
}
