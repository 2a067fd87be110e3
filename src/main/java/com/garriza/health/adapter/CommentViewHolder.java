/*
 * Holds the four views of one comment row, found once in CommentAdapter.createCommentView and
 * reused through the row's tag.
 */
package com.garriza.health.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	public ImageView avatar;
	public TextView name;
	public TextView time;
	public TextView content;
}
