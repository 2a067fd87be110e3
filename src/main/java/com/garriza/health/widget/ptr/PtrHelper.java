package com.garriza.health.widget.ptr;

import android.view.View;

/**
 * The usual check of a PtrHandler: a pull may start while the content is scrolled to its top.
 */
public final class PtrHelper {

	private PtrHelper() {
	}

	public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
		return !content.canScrollVertically(-1);
	}
}
