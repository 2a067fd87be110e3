/*
 * Loads image files into ImageViews asynchronously through one shared instance. displayImage picks
 * a key path, tags the view with it, and serves a bitmap from a soft-reference cache if one
 * survives. Otherwise it starts a BitmapLoadThread, which decodes through decodeSampledBitmap,
 * stores the result with cacheBitmap and posts back on handler to call setBitmapWithTag.
 */
package com.garriza.health.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.util2.ImageUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ImageDisplayer {
	private static ImageDisplayer instance = null;
	/**
	 * Bound to the looper of the thread that first calls getInstance, so that call must come from
	 * a looper thread, normally the UI thread, for results to be applied there.
	 */
	public Handler handler = new Handler();

	
	/** 缓存 */
	private HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

	public static ImageDisplayer getInstance() {

		synchronized (ImageDisplayer.class) {
			if (instance == null) {
				instance = new ImageDisplayer();
			}
		}

		return instance;
	}

	private void setPlaceholderBackground(ImageView image) {

		image.setBackgroundResource(R.color.color_bg_black_1);
	}

	void setBitmapWithTag(ImageView image, Bitmap bit, String path) {

		if (image == null || bit == null || path == null) {
			return;
		}
		image.setImageBitmap(bit);

		image.setTag(path);
	}

	public Bitmap decodeSampledBitmap(String url, boolean isThumbnail)
			throws IOException {

		BufferedInputStream inputStream = new BufferedInputStream(
				new FileInputStream(new File(url)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(inputStream, null, options);
		inputStream.close();

		// 没有出错就开始解码图片
		Bitmap bm = null;
		int scale = 0;

		// Finds the smallest power-of-two shift that brings both sides to the limit or below. For
		// a 1000x800 thumbnail the shift reaches 2, so inSampleSize is 4 and the result is about
		// 250x200.
		if (isThumbnail) {
			// 缩略图边长不超过256
			while (options.outWidth >> scale > 256
					|| options.outHeight >> scale > 256) {
				scale++;
			}
			
			// The bounds pass consumed the first stream, so the file is opened again for the real
			// decode.
			inputStream = new BufferedInputStream(new FileInputStream(new File(
					url)));
			options.inSampleSize = (int) Math.pow(2.0D, scale);
			options.inJustDecodeBounds = false;
			bm = BitmapFactory.decodeStream(inputStream, null, options);
		} else {
			// 原图不超过屏幕尺寸
			while (options.outWidth >> scale > AppContext.getScreenWidth()
					|| options.outHeight >> scale > AppContext.getScreenHeight()) {
				scale++;
			}
		
			inputStream = new BufferedInputStream(new FileInputStream(new File(
					url)));
			options.inSampleSize = (int) Math.pow(2.0D, scale);
			options.inJustDecodeBounds = false;
			bm = BitmapFactory.decodeStream(inputStream, null, options);
		}
		inputStream.close();

		return ImageUtils.rotateBitmap(bm,ImageUtils.readExifRotation(url),false,true);
	
	}

	public void displayImage(ImageView image, String remoteU,
			String localPath) {
		this.displayImage(image, remoteU, localPath, true);
	}

	public void displayImage(final ImageView image, String url, String url1,
			boolean isMiddle) {

		if (TextUtils.isEmpty(url) && TextUtils.isEmpty(url1)) {
			Log.e("ImageDisplayer", "no paths pass in");
			return;
		}

		// Only a tag equal to url1 returns here; a view already tagged with url goes on to the
		// cache lookup.
		if (image.getTag() != null && image.getTag().equals(url1)) {
			// 该图片已经处理过了
			return;
		}

		setPlaceholderBackground(image);

		final String tag;
		// url wins when it is present and isMiddle is true. With isMiddle false and url1 empty,
		// the call returns after only setting the placeholder.
		if (!TextUtils.isEmpty(url) && isMiddle) {
			// 优先取中图
			tag = url;
		} else if (!TextUtils.isEmpty(url1)) {
			// 取原图
			tag = url1;
		} else {
			return;
		}

		image.setTag(tag);

		synchronized (bitmapCache) {
			// Mid-size entries carry a "256256" suffix, matching BitmapLoadThread's cacheBitmap
			// key, so one path can hold both a mid-size and a full entry; a cleared reference
			// falls through to a fresh load.
			if (bitmapCache.containsKey(isMiddle ? (tag + "256" + "256") : tag)) {
				// 首先尝试从本地缓存获取
				SoftReference<Bitmap> softReference = bitmapCache
						.get(isMiddle ? (tag + "256"
								+ "256") : tag);
				Bitmap bitmap = softReference.get();
				if (bitmap != null) {
					setBitmapWithTag(image, bitmap, tag);
					return;
				}
			}
		}

		image.setImageBitmap(null);

		new BitmapLoadThread(this, tag, url, url1, isMiddle, image).start();
	}

	public void cacheBitmap(final String key, Bitmap bit) {

		if (TextUtils.isEmpty(key) || bit == null) {
			return;
		}

		synchronized (bitmapCache) {
			bitmapCache.put(key, new SoftReference<Bitmap>(bit));
		}
	}
}
