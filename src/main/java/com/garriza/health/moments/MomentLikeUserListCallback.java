/*
 * Handles the like-user list reply for MomentDetailActivity. Recode 1 passes the data to
 * showLikeUsers; otherwise loading is hidden and the reply's message is toasted through BaseApp.
 */
package com.garriza.health.moments;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetLikeUserListAck;
import com.garriza.healthSDK.service.AckCallback;

class MomentLikeUserListCallback implements AckCallback {
    final MomentDetailActivity activity;

    MomentLikeUserListCallback(MomentDetailActivity momentDetailActivity) {
        this.activity = momentDetailActivity;
    }

    public void handleLikeUserList(GetLikeUserListAck likeUserListAck) {
        if (1 == likeUserListAck.getRecode()) {
            activity.showLikeUsers(likeUserListAck.getData());
        } else {
            activity.hideLoading();
            BaseApp.getInstance().showToast(likeUserListAck.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg ack) {
        // The cast expects a GetLikeUserListAck; any other AckMsg subtype makes it throw
        // ClassCastException.
        handleLikeUserList((GetLikeUserListAck) ack);
    }
}
