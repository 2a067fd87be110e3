package com.garriza.health.util;

/**
 * Runs on the handler's thread to set the loaded bitmap and retag the view with the load key.
 */
class BitmapDisplayRunnable implements Runnable {
	final BitmapLoadThread loader;

	BitmapDisplayRunnable(BitmapLoadThread theLoader) {
		loader = theLoader;
	}

	@Override
	public void run() {
		loader.displayer.setBitmapWithTag(loader.imageView, loader.bitmap,
				loader.key);
	}
}
