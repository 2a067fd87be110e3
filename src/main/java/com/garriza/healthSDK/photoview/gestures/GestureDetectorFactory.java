/*
 * Picks a detector by platform API level and attaches the listener before returning it.
 */
package com.garriza.healthSDK.photoview.gestures;

import android.content.Context;
import android.os.Build;

/** 手势检测 */
public final class GestureDetectorFactory {

	public static GestureDetector2 create(Context context,OnGestureListener listener) {
		GestureDetector2 gestureDetector;
		int version = Build.VERSION.SDK_INT;
		// Example: SDK_INT 7 fails this test but passes the next, giving the multi-pointer
		// detector; 8 and above gets scaling.
		if (version < 5) {
			gestureDetector = new BaseGestureDetector(context);
		} else if (version < 8) {
			gestureDetector = new MultiPointerGestureDetector(context);
		} else {
			gestureDetector = new ScaleDragGestureDetector(context);
		}
		gestureDetector.setOnGestureListener(listener);
		return gestureDetector;
	}
}
