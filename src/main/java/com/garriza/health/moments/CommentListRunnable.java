/*
 * Carries a comment list through the handler queue and, when run, passes it to the owning
 * activity's setComments.
 */
package com.garriza.health.moments;

import java.util.List;

class CommentListRunnable implements Runnable {
    final CommentListAckCallback parent;
    final List comments;

    CommentListRunnable(CommentListAckCallback commentListAckCallback, List list) {
        this.parent = commentListAckCallback;
        this.comments = list;
    }

    @Override
    public void run() {
        parent.activity.setComments(comments);
    }
}
