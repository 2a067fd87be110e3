package com.garriza.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * ScrollChildSwipeRefreshLayout under the name the feed screens use: setChildView names the
 * scrolling view (it may sit deeper than a direct child) whose top decides when a pull may start.
 */
public class SwipeDownUpRefreshLayout extends ScrollChildSwipeRefreshLayout {

	public SwipeDownUpRefreshLayout(Context context) {
		super(context);
	}

	public SwipeDownUpRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setChildView(View childView) {
		setScrollUpChild(childView);
	}
}
