/*
 * Receives the server's reply to a comment deletion. It always dismisses the loading indicator. A
 * result code of 1 posts DeleteCommentRunnable to the main handler so the UI updates on that
 * thread; any other code shows the server's message as a toast.
 */
package com.garriza.health.moments;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.DeleteCommentAck;
import com.garriza.healthSDK.network.model.GetCommentListAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 评论被删除的回调
 */
class DeleteCommentCallback implements AckCallback {
    final MomentDetailActivity activity;
    final GetCommentListAck.CommentInfo comment;

    /**
     * Holds the deleted comment so the runnable can remove exactly that item from the list.
     */
    DeleteCommentCallback(MomentDetailActivity activity, GetCommentListAck.CommentInfo info) {
        this.activity = activity;
        this.comment = info;
    }

    public void handleDeleteAck(DeleteCommentAck ack) {
        // Dismissed before the result is checked, so the loading indicator goes away on both
        // success and failure.
        activity.dismissLoading();
        if (1 == ack.getRecode()) {
            BaseApp.getInstance().getMainHandler().post(new DeleteCommentRunnable(this));
        } else {
            AppContext.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg msg) {
        // The cast assumes this callback is registered only for deletion requests; any other
        // AckMsg type throws ClassCastException here.
        handleDeleteAck((DeleteCommentAck) msg);
    }
}
