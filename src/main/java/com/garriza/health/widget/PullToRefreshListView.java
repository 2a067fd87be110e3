package com.garriza.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that refreshes when pulled down at its top (or up at its end, in those modes).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, int mode) {
		super(context, mode);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context, attrs);
		list.setId(View.NO_ID);
		return list;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView list = getRefreshableView();
		if (list.getCount() == 0) return true;
		View first = list.getChildAt(0);
		return list.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= list.getTop());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = getRefreshableView();
		if (list.getCount() == 0) return true;
		View last = list.getChildAt(list.getChildCount() - 1);
		return list.getLastVisiblePosition() == list.getCount() - 1 && (last == null || last.getBottom() <= list.getBottom());
	}

	/** A pull up at the end (onScrollFinished) or down at the top (onScrollReset) goes to the listener. */
	public void setOnRefreshListener(final OnRefreshListener listener) {
		setOnRefreshListener(new ScrollStateListener() {
			@Override
			public void onScrollFinished() {
				listener.onRefresh();
			}

			@Override
			public void onScrollReset() {
				listener.onDownRefresh();
			}
		});
	}

	public void onRefreshComplete() {
		refreshComplete();
	}
}
