/*
 * Applies a mood reply to MomentDetailActivity: it first ends any pending refresh, then acts on
 * the reply code.
 */
package com.garriza.health.moments;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetMoodAck;

class MoodAckRunnable implements Runnable {
    final MomentDetailActivity activity;
    final GetMoodAck ack;

    MoodAckRunnable(MomentDetailActivity momentDetailActivity, GetMoodAck moodAck) {
        this.activity = momentDetailActivity;
        this.ack = moodAck;
    }

    @Override
    public void run() {
        // If the loaded flag is set, the pull-to-refresh view is completed and the flag cleared,
        // before the reply itself is examined.
        if (activity.loaded) {
            activity.refreshListView.refreshComplete();
            activity.loaded = false;
        }
        // Recode 1 with data stores it as moodInfo, binds it, then requests comments and likes;
        // recode 1 with null data does nothing more. Recode -40001 opens the confirm dialog, and
        // any other code is toasted.
        if (1 == ack.getRecode()) {
            if (ack.data != null) {
                activity.moodInfo = ack.data;
                activity.bindData();
                activity.requestComments();
                activity.requestLikes();
            }
        } else if (-40001 == ack.getRecode()) {
            activity.showConfirmDialog();
        } else {

            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }
}
