/*
 * Handles the like-user list reply for LikeListActivity. Recode 1 hands the data straight to
 * showUsers; any other recode hides loading and toasts the message carried in the reply.
 */
package com.garriza.health.moments;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetLikeUserListAck;
import com.garriza.healthSDK.service.AckCallback;

class LikeListAckCallback implements AckCallback {
    final LikeListActivity activity;

    LikeListAckCallback(LikeListActivity likeListActivity) {
        this.activity = likeListActivity;
    }

    public void handleLikeUserList(GetLikeUserListAck likeUserListAck) {
        if (1 == likeUserListAck.getRecode()) {
            activity.showUsers(likeUserListAck.getData());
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
