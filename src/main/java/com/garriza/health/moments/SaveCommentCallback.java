/*
 * Receives the server's reply to posting a comment. It always dismisses the loading indicator. On
 * success it closes the input bar and hands the new comment id to postAddComment. It then shows
 * either a bonus toast with the score or a plain publish toast, depending on the returned status.
 */
package com.garriza.health.moments;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.SaveMomentCommentAck;
import com.garriza.healthSDK.service.AckCallback;

/**
 * 评论回调
 */
class SaveCommentCallback implements AckCallback {

    final MomentDetailActivity activity;

    SaveCommentCallback(MomentDetailActivity activity) {
        this.activity = activity;
    }

    public void handleCommentSaved(SaveMomentCommentAck ack) {
        activity.dismissLoading();
        // Success needs both result code 1 and a non-null data payload; a code of 1 without data
        // is handled like a failure and shows the server's message.
        if (1 == ack.getRecode() && ack.getData() != null) {
            activity.keyBoardBar.close();
            long commentId = ack.getData().getCommentId();
            // The server-assigned comment id is what the activity uses to add the comment to the
            // local list.
            activity.postAddComment(commentId);
            // Status 1 means a score was granted: user info is re-queried and the toast fills the
            // score into toast_bonus_bean. Any other status shows moment_comment_publish_toast
            // instead.
            if (ack.getData().getStatus() == 1) {
                LoginManager.getInstance().queryUserBaseInfo();
                BaseApp.getInstance().showBeanToastRes(R.string.moment_comment_success, R.string.toast_bonus_bean,
                        new Object[]{ack.getData().getScore()});
            } else {
                BaseApp.getInstance().showToastRes(R.string.moment_comment_publish_toast);
            }
        } else {
            BaseApp.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg msg) {
        // The cast assumes registration only for comment-save requests.
        handleCommentSaved((SaveMomentCommentAck) msg);
    }
}
