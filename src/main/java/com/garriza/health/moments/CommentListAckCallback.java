/*
 * Receives the comment-list reply for MomentDetailActivity. On success the list is wrapped in a
 * CommentListRunnable and posted to BaseApp's main handler. Otherwise the loading indicator is
 * hidden and the reply's message is toasted.
 */
package com.garriza.health.moments;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetCommentListAck;
import com.garriza.healthSDK.service.AckCallback;

class CommentListAckCallback implements AckCallback {
    final MomentDetailActivity activity;

    CommentListAckCallback(MomentDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only recode 1 counts as success; any other value takes the failure branch.
     */
    public void handleCommentList(GetCommentListAck commentListAck) {
        if (1 == commentListAck.getRecode()) {
            BaseApp.getInstance().getMainHandler().post(new CommentListRunnable(this,
                    commentListAck.getData()));
        } else {
            activity.hideLoading();
            BaseApp.getInstance().showToast(commentListAck.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg ack) {
        handleCommentList((GetCommentListAck) ack);
    }
}
