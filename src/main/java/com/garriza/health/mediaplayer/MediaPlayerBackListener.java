/*
 * Dialog button handler that finishes the player activity and then dismisses the confirmation
 * dialog that offered the choice.
 */
package com.garriza.health.mediaplayer;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class MediaPlayerBackListener implements View.OnClickListener {

	final MediaPlayerActivity activity;

	final CommonDialog dialog;

	MediaPlayerBackListener(MediaPlayerActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		dialog.dismiss();
	}
}
