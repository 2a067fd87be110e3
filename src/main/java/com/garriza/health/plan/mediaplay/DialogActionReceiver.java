/*
 * Broadcast receiver tied to the media player activity that pauses or resumes the activity's video
 * on two action strings. It hides the controller in both cases.
 */
package com.garriza.health.plan.mediaplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

class DialogActionReceiver extends BroadcastReceiver{
	final MediaplayerMainActivity activity;
	DialogActionReceiver(MediaplayerMainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Runs for every received action before the action is checked, so landscape fullscreen is
		// reapplied even for actions this receiver otherwise ignores.
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
		if (action.equals("showHabitDialog")) {
			activity.videoView.hideController();
			activity.videoView.pausePlayback();
		} else if (action.equals("closedialog")) {
			activity.videoView.hideController();
			activity.videoView.resumePlayback();
		}
	}
}
