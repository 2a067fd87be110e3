package com.garriza.health.util;

/**
 * Runs on the handler's thread to set the loaded bitmap and retag the view with the load key,
 * unless the view has since been given another image (a recycled row).
 */
class BitmapDisplayRunnable implements Runnable {
	final BitmapLoadThread loader;

	BitmapDisplayRunnable(BitmapLoadThread theLoader) {
		loader = theLoader;
	}

	@Override
	public void run() {
		if (!loader.key.equals(loader.imageView.getTag())) {
			return;
		}
		loader.displayer.setBitmapWithTag(loader.imageView, loader.bitmap,
				loader.key);
	}
}
