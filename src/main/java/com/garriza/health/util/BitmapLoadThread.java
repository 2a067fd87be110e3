/*
 * Worker thread started by ImageDisplayer.displayImage that decodes one image away from the
 * calling thread. It caches the result under the key displayImage looks up, then posts a
 * BitmapDisplayRunnable to the displayer's handler.
 */
package com.garriza.health.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.garriza.healthSDK.util2.ImageUtils;

class BitmapLoadThread extends Thread {
	final ImageView imageView;
	final ImageDisplayer displayer;
	final String fallbackPath;
	final String key;
	final String localPath;
	final boolean useThumbnail;

	Bitmap bitmap;

	BitmapLoadThread(ImageDisplayer displayer, String key, String localPath,
			String fallbackPath, boolean isMiddle, ImageView imageView) {

		this.displayer = displayer;
		this.key = key;
		this.localPath = localPath;
		this.fallbackPath = fallbackPath;
		this.useThumbnail = isMiddle;
		this.imageView = imageView;

	}

	@Override
	public void run() {
		try {
			// A key equal to localPath means the mid-size file was chosen, so it is decoded
			// unscaled and EXIF-rotated; a null result falls back to a sampled decode of
			// fallbackPath. Exceptions are swallowed and leave bitmap null.
			if (key != null && key.equals(localPath)) {
				bitmap = BitmapFactory.decodeFile(key);
				int degree = ImageUtils.readExifRotation(key);
				bitmap=ImageUtils.rotateBitmap(bitmap,degree,false,true);
			}
			if (bitmap == null)
				bitmap = displayer.decodeSampledBitmap(fallbackPath,
						useThumbnail);
			
		} catch (Exception ex) {
		}
		if (bitmap!=null) {
			displayer.cacheBitmap(useThumbnail?(key+"256"+"256"):key, bitmap);
		}
		// The post happens even without a bitmap, and setBitmapWithTag then ignores the null.
		displayer.handler.post(new BitmapDisplayRunnable(this));
	}
}
