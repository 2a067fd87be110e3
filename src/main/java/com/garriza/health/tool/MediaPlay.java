/*
 * Wraps a SoundPool so that callers can register sound resources under integer keys, play them by
 * key at a volume scaled from the music stream, and pause the last stream started for a key.
 * setSoundResouce must run for a key before initSound plays it.
 */
package com.garriza.health.tool;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class MediaPlay {
	private SoundPool soundpool;

	public SoundPool getSoundpool() {
		return soundpool;
	}

	public HashMap<Integer, Integer> getHashmap() {
		return hashmap;
	}

	public MediaPlay(Context context) {
		this.context = context;
		// Up to 10 streams can play at once on the music stream.
		soundpool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);

		hashmap = new HashMap<Integer, Integer>();

	}

	private Context context;
	/**
	 * Maps each key to the sample id returned by load.
	 */
	private HashMap<Integer, Integer> hashmap;
	/**
	 * Maps each key to its latest stream id; each play overwrites it, so a pause reaches only the
	 * newest stream.
	 */
	private HashMap<Integer, Integer> streamIds = new HashMap<Integer, Integer>();


	/**
	 * 设置声音资源
	 * 
	 */
	public void setSoundResouce(int soundresouce, int function) {

		hashmap.put(function, soundpool.load(context, soundresouce, 1));

	}

	public void initSound(int function) {

		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		float volumnCurrent = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		float audioMaxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// For example, volume 5 of a maximum 15 gives 0.33 on both channels.
		float volumnRatio = volumnCurrent / audioMaxVolume;

		// Plays at priority 1, with loop 0 (once) and rate 1.0.
		streamIds.put(function, soundpool.play(hashmap.get(function),

				volumnRatio,

				volumnRatio,

				1,

				0,

				1.0f));

	}

	public void pasueSound(int function) {
		Integer streamId = streamIds.get(function);
		// A key that was never played has no stream id and is ignored.
		if (streamId != null) {
			soundpool.pause(streamId);
		}
	}
}
