/*
 * Runnable that passes a habit-list reply to HabitListFragment.showHabits only when the reply is
 * non-null with recode 1; otherwise it does nothing and the list keeps its previous content.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.GetUserHabitListAck;

class HabitListPoster implements Runnable {
    final HabitListCallback callback;
    final GetUserHabitListAck ack;

    HabitListPoster(HabitListCallback callback, GetUserHabitListAck result) {
        this.callback = callback;
        this.ack = result;
    }

    @Override
    public void run() {
        if (ack != null && ack.getRecode() == 1) {
            callback.fragment.showHabits(ack.getData());
        }
    }
}
