/*
 * Handles a long press on a comment row by opening a PhotoPreviewPopup menu. Another user's
 * comment gets menu mode 1 with a copy action. The logged-in user's own comment gets mode 2 with a
 * delete action.
 */
package com.garriza.health.moments;

import android.view.View;
import android.widget.AdapterView;

import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetCommentListAck;

/**
 * 评论列表的长按事件
 */
class CommentLongClickListener implements AdapterView.OnItemLongClickListener {
    final MomentDetailActivity activity;

    CommentLongClickListener(MomentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> ad, final View v,
                                   final int position, final long id) {

        // Header views sit before the adapter rows, so the adapter index is the position minus the
        // header count; for example, with 1 header, position 4 maps to comment 3.
        int index = position - activity.listView.getHeaderViewsCount();
        if (position >= activity.listView.getHeaderViewsCount()) {
            GetCommentListAck.CommentInfo comment = activity.commentAdapter
                    .getComment(index);
            // Ownership is decided by comparing the comment's followerId with the logged-in user's
            // id.
            if (comment.followerId != LoginManager.getInstance().getUserInfo()
                    .getUserId()) {
                new PhotoPreviewPopup(activity, v, 1).setCallback(new CopyCommentAction(this, comment));
            } else {
                new PhotoPreviewPopup(activity, v, 2).setCallback(new DeleteCommentAction(this, comment));
            }
        }
        // Returning true consumes the long press in every case, even on header rows where no menu
        // opens.
        return true;
    }
}
