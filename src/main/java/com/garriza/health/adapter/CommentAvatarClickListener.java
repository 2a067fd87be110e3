/*
 * Opens the personal home page of a comment's follower when its avatar is tapped, unless
 * StringUtils.isFastClick reports a repeated click. The comment is looked up by the stored
 * position at click time, so it is whatever the adapter holds at that index then.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.PersonalHomePageActivity;
import com.garriza.healthSDK.util.StringUtils;

class CommentAvatarClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final int position;

	CommentAvatarClickListener(CommentAdapter commentAdapter, int pos) {
		adapter = commentAdapter;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		if (!StringUtils.isFastClick()) {
			PersonalHomePageActivity.start(adapter.context, adapter.getComment(position).followerId);
		}
	}
}
