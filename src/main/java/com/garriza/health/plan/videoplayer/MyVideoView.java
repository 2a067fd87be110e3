package com.garriza.health.plan.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The VideoView inside HFVideoView. A playback error goes to the pause listener instead of the
 * system's error dialog.
 */
public class MyVideoView extends VideoView {

	private getVideoState pauseListener;

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				if (pauseListener != null) {
					pauseListener.errorListener();
				}
				return true;
			}
		});
	}

	public void setPauseListener(getVideoState pauseListener) {
		this.pauseListener = pauseListener;
	}

	/** Told the download progress of the video. */
	public interface getProgress {
		void getProgressData(int progress);
	}

	/** Asked whether the user paused playback, and told of playback errors. */
	public interface getVideoState {
		boolean pauseState();

		void errorListener();
	}
}
