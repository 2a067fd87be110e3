package com.garriza.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView (FooterListView): pulling down at the top or up at the end
 * asks the listener to reload or to load more.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    /** Added to the list once, before its first adapter (FooterListView.setAdapter). */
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

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setEmptyView(View emptyView) {
        ((PullRefreshDelegate) getRefreshableView()).setEmptyViewInternal(emptyView);
    }

    public void onRefreshComplete() {
        refreshComplete();
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        return list.getChildCount() == 0
                || list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getCount();
        if (count == 0) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return list.getLastVisiblePosition() == count - 1 && last != null && last.getBottom() <= list.getHeight();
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
}
