package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header or footer of a PullToRefreshBase: shows the pull, release or refreshing label for its
 * state, and the last update time when one is set.
 */
public class LoadingLayout extends LinearLayout {
	private final TextView label;
	private final TextView time;
	private String releaseLabel;
	private String pullLabel;
	private String refreshingLabel;

	public LoadingLayout(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;
		label = new TextView(context);
		label.setTextColor(Color.DKGRAY);
		time = new TextView(context);
		time.setTextColor(Color.GRAY);
		time.setVisibility(GONE);
		addView(label);
		addView(time);
		reset();
	}

	public LoadingLayout withBackground(int colorRes) {
		setBackgroundResource(colorRes);
		return this;
	}

	public void reset() {
		label.setText(pullLabel);
	}

	public void pullToRefresh() {
		label.setText(pullLabel);
	}

	public void releaseToRefresh() {
		label.setText(releaseLabel);
	}

	public void refreshing() {
		label.setText(refreshingLabel);
	}

	public void setTextColor(int color) {
		label.setTextColor(color);
		time.setTextColor(color);
	}

	public void setPullLabel(String pullLabel) {
		this.pullLabel = pullLabel;
	}

	public void setRefreshingLabel(String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	public void setReleaseLabel(String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	public void setTime(String text) {
		time.setText(text);
		time.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
	}
}
