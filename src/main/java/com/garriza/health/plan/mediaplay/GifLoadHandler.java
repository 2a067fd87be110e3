/*
 * Handler that turns GIF bytes from a message whose what is 3 into a GifDrawable on the activity.
 * It hides the placeholder image, shows the drawable, then starts the GIF; other message codes are
 * ignored.
 */
package com.garriza.health.plan.mediaplay;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garriza.healthSDK.app.BaseApp;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

class GifLoadHandler extends Handler {
	final MediaplayerMainActivity activity;

	GifLoadHandler(MediaplayerMainActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 3:
				try {
					activity.gifDrawable = new GifDrawable((byte[])msg.obj);
					activity.gifImage.setVisibility(View.GONE);
					activity.gifView.setImageDrawable(activity.gifDrawable);
				} catch (IOException e) {
					// A decode failure only shows a toast, and beginGifImage below still runs.
					BaseApp.getInstance().showToast("图片加载失败，稍后再试试吧");
					e.printStackTrace();
				}
				activity.beginGifImage();
				// Dropping the reference lets the byte array be collected once handling ends.
				msg.obj = null;
				break;
			default:
				break;
		}
		super.handleMessage(msg);
	}
}
