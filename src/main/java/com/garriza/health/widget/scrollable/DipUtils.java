/*
 * Converts density-independent pixels to whole pixels using the device's display metrics.
 */
package com.garriza.health.widget.scrollable;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

class DipUtils {
	private DipUtils() {}

	static int dipToPx(Context context, int dip) {
		Resources r = context.getResources();
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
		// Adding 0.5 before the cast rounds to nearest, so 2.6 px gives 3.
		return (int) (px + 0.5f);
	}
}
