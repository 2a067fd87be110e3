/*
 * Forwards every habit-list reply, null or not, to the main handler as a HabitListPoster. Unlike
 * the banner and plan callbacks it checks nothing and shows no toast, leaving the recode check to
 * the poster.
 */
package com.garriza.health.feed;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetUserHabitListAck;
import com.garriza.healthSDK.service.AckCallback;

class HabitListCallback implements AckCallback {
    final HabitListFragment fragment;

    HabitListCallback(HabitListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMsg(AckMsg msg) {
        onHabitList((GetUserHabitListAck) msg);
    }

    public void onHabitList(final GetUserHabitListAck result) {
        AppContext.getAppContext().getMainHandler().post(new HabitListPoster(this, result));
    }
}
