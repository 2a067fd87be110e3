/*
 * Routes the reply to a mood-list request onto the main handler. The fragment's postRefresh runs
 * first for every reply; a null reply then hides the footer, recode 1 goes to bindMoods, and any
 * other code hides the footer and toasts the reply's msg.
 */
package com.garriza.health.feed;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.service.AckCallback;

class MoodCallback implements AckCallback {
    final MoodListFragment2 owner;

    MoodCallback(MoodListFragment2 owner) {
        this.owner = owner;
    }

    public void handleAck(GetMoodListAck ack) {
        owner.postRefresh();
        if (ack == null) {
            BaseApp.getInstance().getMainHandler().post(new HideMoodFooterRunnable(this));
            return;
        }
        if (ack.getRecode() == 1) {
            AppContext.getInstance().getMainHandler().post(new DeliverMoodsRunnable(this, ack));

        } else {
            BaseApp.getInstance().getMainHandler().post(new HideMoodFooterOnErrorRunnable(this));
            AppContext.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg res) {
        // A null res passes the cast into handleAck's null branch.
        handleAck((GetMoodListAck) res);
    }
}
