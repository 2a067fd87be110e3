/*
 * Main-thread step after a confirmed deletion: it lowers the comment count, removes the comment
 * from the list and shows a success toast.
 */
package com.garriza.health.moments;

import com.garriza.health.AppContext;
import com.garriza.health.R;

/**
 * 评论被删除的刷新任务
 */
class DeleteCommentRunnable implements Runnable {
    final DeleteCommentCallback deleteCallback;

    DeleteCommentRunnable(DeleteCommentCallback deleteCommentCallback) {
        this.deleteCallback = deleteCommentCallback;
    }

    @Override
    public void run() {
        // Both the count and the list item change here together, so the shown total stays in step
        // with the rows.
        deleteCallback.activity.decreaseCommentCount();
        deleteCallback.activity.removeComment(deleteCallback.comment);
        AppContext.getInstance().showToastRes(R.string.moment_comment_delete_success);
    }
}
