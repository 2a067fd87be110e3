/*
 * Runs after the server confirms a new comment with the given id. It raises the visible comment
 * count, adds the comment locally, scrolls to the bottom, resets the input bar and clears the
 * selected comment.
 */
package com.garriza.health.moments;

/**
 * 评论刷新任务
 */
class CommentAddedRunnable implements Runnable {
    final MomentDetailActivity activity;
    final long commentId;

    CommentAddedRunnable(MomentDetailActivity activity, long commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void run() {
        activity.increaseCommentCount();
        activity.addLocalComment(commentId);
        // getCount() - 1 selects the last row, where addLocalComment is expected to have placed
        // the new comment; this call must follow the add so the count includes it.
        activity.listView.setSelection(activity.commentAdapter.getCount() - 1);
        activity.keyBoardBar.reset();
        activity.selectedComment = null;
    }
}
