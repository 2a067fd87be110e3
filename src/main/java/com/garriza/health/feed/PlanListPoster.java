/*
 * Runnable that PlanListCallback posts; it passes the reply's data to PlanListFragment.showPlans,
 * relying on the callback having already rejected a null reply and null data.
 */
package com.garriza.health.feed;

import com.garriza.healthSDK.network.model.UserPlanListAck;

class PlanListPoster implements Runnable {

    final PlanListCallback callback;
    final UserPlanListAck ack;

    PlanListPoster(PlanListCallback callback, UserPlanListAck result) {
        this.callback = callback;
        this.ack = result;
    }

    @Override
    public void run() {
        callback.fragment.showPlans(ack.getData());
    }

}
