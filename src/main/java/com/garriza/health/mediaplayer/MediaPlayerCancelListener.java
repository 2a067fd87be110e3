/*
 * Dialog button handler that only dismisses the confirmation dialog, so the player activity keeps
 * running.
 */
package com.garriza.health.mediaplayer;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class MediaPlayerCancelListener implements View.OnClickListener {
	
	final MediaPlayerActivity activity;
	
	final CommonDialog dialog;
	
	MediaPlayerCancelListener(MediaPlayerActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
