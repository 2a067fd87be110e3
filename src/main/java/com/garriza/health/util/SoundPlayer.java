/*
 * Plays short sounds through one SoundPool, mapping caller-chosen sound ids to the pool ids
 * returned by load. Volume follows the music stream: at volume 6 of 15, both channels play at 0.4,
 * once, at normal rate.
 */
package com.garriza.health.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlayer {

	private Context context;
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundIds;

	public SoundPlayer(Context context) {
		this.context = context;
		this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
		soundIds = new HashMap<Integer, Integer>();
	}

	public void play(int soundId) {
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		float volumnCurrent = (float) audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float audioMaxVolumn = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		float volumnRatio = volumnCurrent / audioMaxVolumn;
		soundPool.play(soundIds.get(soundId), volumnRatio, volumnRatio, 1, 0,
				(float) 1);
	}

	public void load(int resId, int soundId) {
		// SoundPool loads asynchronously, so a play call made right after load may produce no
		// sound.
		soundIds.put(soundId, soundPool.load(context, resId, 1));
	}

	public void unload(int soundId) {
		Integer poolId = soundIds.get(soundId);
		if (poolId != null) {
			soundPool.unload(poolId);
		}
		// After unloading, the id stays mapped to 0, even if it was never loaded.
		soundIds.put(soundId, 0);
	}

}
