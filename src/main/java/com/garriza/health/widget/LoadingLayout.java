package com.garriza.health.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header or footer of a PullToRefreshBase: a label that reads "pull", "release" or "refreshing"
 * as the gesture goes on, with a spinner while refreshing and an optional last-update time.
 */
public class LoadingLayout extends LinearLayout {

	private final ProgressBar progress;
	private final TextView label;
	private final TextView timeText;
	private String pullLabel, releaseLabel, refreshingLabel;

	public LoadingLayout(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
		super(context);
		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;
		setGravity(Gravity.CENTER);
		progress = new ProgressBar(context);
		progress.setVisibility(View.GONE);
		addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		label = new TextView(context);
		timeText = new TextView(context);
		timeText.setVisibility(View.GONE);
		texts.addView(label);
		texts.addView(timeText);
		addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		reset();
	}

	public LoadingLayout withBackground(int colorRes) {
		setBackgroundResource(colorRes);
		return this;
	}

	public void reset() {
		label.setText(pullLabel);
		progress.setVisibility(View.GONE);
	}

	public void pullToRefresh() {
		label.setText(pullLabel);
	}

	public void releaseToRefresh() {
		label.setText(releaseLabel);
	}

	public void refreshing() {
		label.setText(refreshingLabel);
		progress.setVisibility(View.VISIBLE);
	}

	public void setTextColor(int color) {
		label.setTextColor(color);
		timeText.setTextColor(color);
	}

	public void setPullLabel(String pullLabel) {
		this.pullLabel = pullLabel;
	}

	public void setReleaseLabel(String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	public void setRefreshingLabel(String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	public void setTime(String time) {
		timeText.setText(time);
		timeText.setVisibility(time == null ? View.GONE : View.VISIBLE);
	}
}
