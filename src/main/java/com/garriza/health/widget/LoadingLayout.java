/*
 * A FrameLayout holding one centred row: an indeterminate spinner, then a column with the state
 * label and a hidden time line. The pull-to-refresh owner calls pullToRefresh, releaseToRefresh,
 * refreshing and reset as its state changes. Each one swaps the label text; refreshing also shows
 * the spinner and reset hides it. The label setters change only the stored text, so a new label
 * appears at the next state call.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header or footer of a pull-to-refresh view: a label that says pull, release or refreshing, a
 * spinner while refreshing, and an optional last-refresh time.
 */
public class LoadingLayout extends FrameLayout {
    private final TextView labelText;
    private final TextView timeText;
    private final ProgressBar progress;
    private String releaseLabel;
    private String pullLabel;
    private String refreshingLabel;

    public LoadingLayout(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);
        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(View.GONE);
        // The spinner is 48 by 48 raw pixels, not scaled for screen density.
        row.addView(progress, new LinearLayout.LayoutParams(48, 48));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        labelText = new TextView(context);
        timeText = new TextView(context);
        timeText.setVisibility(View.GONE);
        texts.addView(labelText);
        texts.addView(timeText);
        row.addView(texts);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Puts the view in its starting state: pull label shown, spinner hidden.
        reset();
    }

    public LoadingLayout withBackground(int resId) {
        setBackgroundResource(resId);
        // Returns this view so the call can be chained after the constructor.
        return this;
    }

    public void setTextColor(int color) {
        labelText.setTextColor(color);
        timeText.setTextColor(color);
    }

    public void reset() {
        labelText.setText(pullLabel);
        progress.setVisibility(View.GONE);
    }

    public void pullToRefresh() {
        // Unlike reset, it leaves the spinner as it is.
        labelText.setText(pullLabel);
    }

    public void releaseToRefresh() {
        labelText.setText(releaseLabel);
    }

    public void refreshing() {
        labelText.setText(refreshingLabel);
        progress.setVisibility(View.VISIBLE);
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
        // Null hides the time line; any other text, empty included, shows it.
        timeText.setVisibility(time == null ? View.GONE : View.VISIBLE);
    }
}
