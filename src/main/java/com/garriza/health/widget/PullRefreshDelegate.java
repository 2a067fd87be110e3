package com.garriza.health.widget;

import android.view.View;

/**
 * A list inside a pull-to-refresh frame: its own setEmptyView goes to the frame, and the frame
 * reaches the list's real one through setEmptyViewInternal.
 */
public interface PullRefreshDelegate {
	void setEmptyViewInternal(View emptyView);
}
