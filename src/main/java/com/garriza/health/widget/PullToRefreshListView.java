package com.garriza.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Pull-to-refresh frame around a FooterListView: pulling down is ready when the list shows its
 * first row from the top, pulling up when its last row is fully in view.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	View footerView;
	boolean footerAdded;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new FooterListView(this, context, attrs);
		list.setId(android.R.id.list);
		return list;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView list = getRefreshableView();
		return list.getCount() == 0 || list.getFirstVisiblePosition() == 0
				&& (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getPaddingTop());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = getRefreshableView();
		int last = list.getCount() - 1;
		return list.getCount() == 0 || list.getLastVisiblePosition() == last
				&& list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
	}

	public void setEmptyView(View emptyView) {
		((PullRefreshDelegate) getRefreshableView()).setEmptyViewInternal(emptyView);
	}
}
