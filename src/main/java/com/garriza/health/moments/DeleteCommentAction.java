/*
 * Menu action for the logged-in user's own comment. copy behaves exactly as in CopyCommentAction,
 * and delete hands the comment to MomentDetailActivity.deleteComment, which starts the server
 * request.
 */
package com.garriza.health.moments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.garriza.healthSDK.network.model.GetCommentListAck;
import com.garriza.healthSDK.util.StringUtils;

/**
 * 删除评论的动作
 */
class DeleteCommentAction extends PhotoPreviewMenuAdapter {
    final GetCommentListAck.CommentInfo comment;
    final CommentLongClickListener parent;

    DeleteCommentAction(CommentLongClickListener callback, GetCommentListAck.CommentInfo comment) {
        this.parent = callback;
        this.comment = comment;
    }

    @Override
    public void copy() {
        ClipData clipData = ClipData
                .newPlainText("copied_content",
                        StringUtils.decodeContent(comment.content).trim());
        ((ClipboardManager) parent.activity
                .getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(clipData);
    }

    @Override
    public void delete() {
        // Only the request is started here; the list and count change later, when
        // DeleteCommentCallback gets a successful acknowledgement.
        parent.activity.deleteComment(comment);// 删除评论
    }
}
