/*
 * Menu action for another user's comment: copy decodes the stored comment content, trims it, and
 * puts it on the system clipboard as plain text.
 */
package com.garriza.health.moments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.garriza.healthSDK.network.model.GetCommentListAck;
import com.garriza.healthSDK.util.StringUtils;

/**
 * 复制评论的动作
 */
class CopyCommentAction extends PhotoPreviewMenuAdapter {
    final CommentLongClickListener parent;
    final GetCommentListAck.CommentInfo comment;

    CopyCommentAction(CommentLongClickListener parent, GetCommentListAck.CommentInfo comment) {
        this.parent = parent;
        this.comment = comment;
    }

    @Override
    public void copy() {
        // The content is decoded with StringUtils.decodeContent before trimming, so the clipboard
        // holds readable text rather than the stored form; the clip label is "copied_content".
        ClipData clipData = ClipData
                .newPlainText("copied_content",
                        StringUtils.decodeContent(comment.content).trim());
        ((ClipboardManager) parent.activity
                .getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(clipData);
    }
}
